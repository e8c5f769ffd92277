// Stand-in for ExoMedia 4's VideoView (com.devbrackets.android:exomedia): hands playback on to android.widget.VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Plays through the platform VideoView, not ExoPlayer.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        super.setOnPreparedListener(listener == null ? null : mediaPlayer -> listener.onPrepared());
    }
}
