/*
 * Binds the view fields of ChapterFileCountListAdapter.ViewHolder to child views of a row and
 * clears them again. The constructor looks up all eleven IDs in the row view with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * then nulls those same fields, and it can succeed only once per instance.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class ChapterFileCountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards marks the binding as cleared.
   */
  private ChapterFileCountListAdapter.ViewHolder target;

  /**
   * source is the inflated row; each quoted string names the field in the error message raised
   * when its lookup fails.
   */
  public ChapterFileCountListAdapter$ViewHolder_ViewBinding(ChapterFileCountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChapterNo = Utils.findRequiredViewAsType(source, R.id.tvChapterNo, "field 'tvChapterNo'", TextView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.tvAudioCount = Utils.findRequiredViewAsType(source, R.id.tv_audio_count, "field 'tvAudioCount'", TextView.class);
    target.tvPDFCount = Utils.findRequiredViewAsType(source, R.id.tvPDF_count, "field 'tvPDFCount'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.llAudio, "field 'llAudio'", LinearLayout.class);
    target.llPDF = Utils.findRequiredViewAsType(source, R.id.llPDF, "field 'llPDF'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // holder while a second unbind call finds null and throws.
    ChapterFileCountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterNo = null;
    target.tvChapterName = null;
    target.tvVideoCount = null;
    target.tvImageCount = null;
    target.tvAudioCount = null;
    target.tvPDFCount = null;
    target.llAdd = null;
    target.llVideo = null;
    target.llImage = null;
    target.llAudio = null;
    target.llPDF = null;
  }
}
