// Stand-in for YouTubePlayerView of the old android-youtube-player: on initialize it reports the player, then onReady to its listeners.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.ArrayList;

/**
 * Plays nothing: initialize posts onInitSuccess and then onReady to the main thread unless release
 * came first, and handleNetworkEvents is ignored.
 */
public class YouTubePlayerView extends FrameLayout {

    private final PlayerUIController playerUIController = new PlayerUIController();
    private final YouTubePlayer player = new YouTubePlayer();
    private boolean released;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) return;
            initListener.onInitSuccess(player);
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
                listener.onReady();
            }
        });
    }

    public void release() {
        released = true;
        player.listeners.clear();
    }

    public String getVideoId() {
        return player.videoId;
    }
}
