/*
 * Plays a single YouTube video, whose id arrives in the youtubeId extra, in a player view bound
 * through ButterKnife. onCreate sets orientation from the screen extra and trims the player
 * controls. It then initializes the player and loads the video once the player reports ready, and
 * onDestroy releases the player.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class YoutubeActivity extends AppCompatActivity {

    /**
     * Both come from intent extras and stay null when absent.
     */
    private String videoId,screen;

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubePlayerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            videoId = getIntent().getStringExtra("youtubeId");
            screen = getIntent().getStringExtra("screen");
        }
        // Only a non-empty screen value changes orientation: p in any letter case leaves it to the
        // system, any other value forces landscape, and a missing value keeps the default.
        if (!TextUtils.isEmpty(screen)) {
            if (screen.equalsIgnoreCase("p")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }


        // Hides the YouTube, fullscreen and menu buttons while keeping the other controls and the
        // buffering indicator visible.
        youtubePlayerView.getPlayerUIController().showYouTubeButton(false);
        youtubePlayerView.getPlayerUIController().showFullscreenButton(false);
        youtubePlayerView.getPlayerUIController().showMenuButton(false);
        youtubePlayerView.getPlayerUIController().showUI(true);
        youtubePlayerView.getPlayerUIController().enableLiveVideoUI(false);
        youtubePlayerView.getPlayerUIController().showBufferingProgress(true);

        youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Loading happens only after the player reports ready, starting at 0
                        // seconds; videoId is read from the field at that moment.
                        initializedYouTubePlayer.loadVideo(videoId, 0);
                    }
                });
            }
        }, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player view together with the activity.
        youtubePlayerView.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
