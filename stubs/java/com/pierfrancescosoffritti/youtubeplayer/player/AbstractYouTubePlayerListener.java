// Stand-in for AbstractYouTubePlayerListener of the old android-youtube-player.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {

    public void onReady() {
    }
}
