/*
 * Binds the ten @BindView fields of ChapterListAdapter.ViewHolder to views in a chapter row and
 * nulls them on unbind. The lookups throw when an ID is missing or its view has another type. The
 * holder's plain public fields, such as tvChapterNo, are not touched here; the holder finds those
 * itself with findViewById.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class ChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null is the cleared state.
   */
  private ChapterListAdapter.ViewHolder target;

  public ChapterListAdapter$ViewHolder_ViewBinding(ChapterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tv_audio_count, "field 'tvAudioCount'", TextView.class);
    target.tvPDFCount = Utils.findRequiredViewAsType(source, R.id.tvPDF_count, "field 'tvPDFCount'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.llAudio, "field 'llAudio'", LinearLayout.class);
    // llPDFNew reads R.id.llPDFNew, a different view from the holder's own llPDF, which it looks
    // up from R.id.llPDF.
    target.llPDFNew = Utils.findRequiredViewAsType(source, R.id.llPDFNew, "field 'llPDFNew'", LinearLayout.class);
    // The field llFileCount takes the view with ID ll_files_count, the strip that groups the four
    // type areas.
    target.llFileCount = Utils.findRequiredViewAsType(source, R.id.ll_files_count, "field 'llFileCount'", LinearLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be nulled after target is cleared; calling unbind a
    // second time throws IllegalStateException.
    ChapterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoCount = null;
    target.tvImageCount = null;
    target.tvAudioCount = null;
    target.tvPDFCount = null;
    target.llVideo = null;
    target.llImage = null;
    target.llAudio = null;
    target.llPDFNew = null;
    target.llFileCount = null;
    target.ivNext = null;
  }
}
