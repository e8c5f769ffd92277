/*
 * Fills the eleven view fields of a TopicFileCountListAdapter.ViewHolder from one inflated row,
 * and clears them again when unbound. The constructor looks up each id inside source and casts it
 * to the declared widget type. The description string names the field, so a missing or wrongly
 * typed view fails with a message that points at that field. unbind drops the holder reference and
 * then nulls every field, so it can run only once per binding.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class TopicFileCountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicFileCountListAdapter.ViewHolder target;

  @UiThread
  public TopicFileCountListAdapter$ViewHolder_ViewBinding(TopicFileCountListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can later reach the same fields it filled here.
    this.target = target;

    target.tvTopicNo = Utils.findRequiredViewAsType(source, R.id.tvTopicNo, "field 'tvTopicNo'", TextView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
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
  @CallSuper
  public void unbind() {
    TopicFileCountListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer keeps the holder
    // alive once unbind has run.
    this.target = null;

    target.tvTopicNo = null;
    target.tvTopicName = null;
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
