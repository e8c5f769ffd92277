/*
 * Fills the count views of a TopicListAdapter.ViewHolder from its row layout, and clears them
 * again on unbind. The constructor looks up each view by id and stores it in the holder, while
 * unbind nulls the same fields and its own reference.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class TopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row layout has no view with that id, or if the view is of another
   * class. The layout and the holder's fields must therefore change together.
   */
  public TopicListAdapter$ViewHolder_ViewBinding(TopicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tv_audio_count, "field 'tvAudioCount'", TextView.class);
    target.tvPDFCount = Utils.findRequiredViewAsType(source, R.id.tvPDF_count, "field 'tvPDFCount'", TextView.class);
    target.llFileCount = Utils.findRequiredViewAsType(source, R.id.ll_files_count, "field 'llFileCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoCount = null;
    target.tvImageCount = null;
    target.tvAudioCount = null;
    target.tvPDFCount = null;
    target.llFileCount = null;
  }
}
