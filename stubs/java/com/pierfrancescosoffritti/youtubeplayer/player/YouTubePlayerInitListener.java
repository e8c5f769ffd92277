// Stand-in for YouTubePlayerInitListener of the old android-youtube-player.
package com.pierfrancescosoffritti.youtubeplayer.player;

import androidx.annotation.NonNull;

public interface YouTubePlayerInitListener {
    void onInitSuccess(@NonNull YouTubePlayer youTubePlayer);
}
