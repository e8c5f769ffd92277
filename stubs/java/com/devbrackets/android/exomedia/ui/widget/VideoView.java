// Stand-in for ExoMedia 4's VideoView (com.devbrackets.android:exomedia): hands playback on to android.widget.VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {

    private Uri videoUri;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        super.setOnPreparedListener(listener == null ? null : mediaPlayer -> listener.onPrepared());
    }

    @Override
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        super.setVideoURI(uri);
    }

    public Uri getVideoUri() {
        return videoUri;
    }
}
