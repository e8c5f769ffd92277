// Stand-in for YouTubePlayer of the old android-youtube-player: plays nothing, holds the video it was asked to load.
package com.pierfrancescosoffritti.youtubeplayer.player;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {

    final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    String videoId;

    YouTubePlayer() {
    }

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
    }
}
