// Stand-in for the UI controller of the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer): the stand-in player draws no controls.
package com.pierfrancescosoffritti.youtubeplayer.ui;

public class PlayerUIController {

    public void showUI(boolean show) {
    }

    public void showYouTubeButton(boolean show) {
    }

    public void showFullscreenButton(boolean show) {
    }

    public void showMenuButton(boolean show) {
    }

    public void enableLiveVideoUI(boolean enable) {
    }

    public void showBufferingProgress(boolean show) {
    }
}
