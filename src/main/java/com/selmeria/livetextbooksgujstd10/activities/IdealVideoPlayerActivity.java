/*
 * Plays one video whose location arrives as the "VideoPath" intent extra, and starts playback once
 * the player reports it is prepared. Back presses are intercepted, so the activity closes only
 * after the user confirms in a dialog.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.selmeria.livetextbooksgujstd10.R;

public class IdealVideoPlayerActivity extends AppCompatActivity implements OnPreparedListener {
    private  String VideoPath="";
    @BindView(R.id.video_view)
    VideoView videoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ideal_video_player);
        // Binding must follow setContentView, because it looks up video_view in the inflated
        // layout; the listener call on the next line needs that field filled.
        ButterKnife.bind(this);
        videoView.setOnPreparedListener(this);
        if(getIntent()!=null)
        {
            VideoPath=getIntent().getExtras().getString("VideoPath");
            videoView.setVideoURI(Uri.parse(VideoPath));
        }
    }

    /**
     * Runs once the video view has prepared the URI set in onCreate, so playback starts only when
     * the source is ready.
     */
    @Override
    public void onPrepared() {
        videoView.start();
    }

    /**
     * Replaces the default back behaviour: finish() is reached only through the dialog's "Yes"
     * button, and "No" just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    private void  showExitDialog()
    {
        AlertDialog.Builder exitDialog=new AlertDialog.Builder(IdealVideoPlayerActivity.this);
        exitDialog.setTitle("Are you sure you want to close this?");
        exitDialog.setPositiveButton("Yes", (dialogInterface, i) -> finish());
        exitDialog.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());
        exitDialog.create();
        exitDialog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
