/*
 * Fills the activity's videoView field with the video_view view found in a root view, and clears
 * that field again on unbind. The one-argument constructor uses the window's decor view as the
 * root, and unbind may run only once.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.selmeria.livetextbooksgujstd10.R;

public class IdealVideoPlayerActivity_ViewBinding implements Unbinder {
  private IdealVideoPlayerActivity target;

  @UiThread
  public IdealVideoPlayerActivity_ViewBinding(IdealVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdealVideoPlayerActivity_ViewBinding(IdealVideoPlayerActivity target, View source) {
    this.target = target;

    // The lookup fails if video_view is missing from the root or is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdealVideoPlayerActivity target = this.target;
    // The stored target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
