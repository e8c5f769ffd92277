/*
 * Connects YoutubeActivity's player field to its view in the activity window, and clears it again
 * on unbind.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class YoutubeActivity_ViewBinding implements Unbinder {
  private YoutubeActivity target;

  @UiThread
  public YoutubeActivity_ViewBinding(YoutubeActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeActivity_ViewBinding(YoutubeActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is missing or the view is of another type.
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubePlayerView = null;
  }
}
