package com.selmeria.livetextbooksgujstd10.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.securities.AES4all;
import com.selmeria.livetextbooksgujstd10.utils.FileUtil;

import java.io.File;

/**
 * Plays a downloaded video. The download is kept encrypted, so a decrypted copy is made in the
 * cache folder, played like IdealVideoPlayerActivity plays a URI, and deleted when the screen
 * closes.
 */
public class IdealPlayOfflineVideoActivity extends AppCompatActivity implements OnPreparedListener {
    private String VideoPath = "";
    private File decryptedFile;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ideal_video_player);
        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        if (getIntent() != null) {
            // "VideoPath" is the file's MFPath; FileUtil finds where the download was stored.
            VideoPath = getIntent().getExtras().getString("VideoPath");
            String strFilePath = FileUtil.getExitsFilePath(this, VideoPath);
            decryptedFile = new File(getCacheDir(), new File(VideoPath).getName());
            try {
                new AES4all().mainDecrypt(new String[]{strFilePath, decryptedFile.getAbsolutePath(), decryptedFile.getAbsolutePath(), null});
                videoView.setVideoURI(Uri.fromFile(decryptedFile));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Video is not available offline", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onPrepared() {
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(IdealPlayOfflineVideoActivity.this);
        exitDialog.setTitle("Are you sure you want to close this?");
        exitDialog.setPositiveButton("Yes", (dialogInterface, i) -> finish());
        exitDialog.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());
        exitDialog.create();
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The plain copy does not outlive the screen.
        if (decryptedFile != null) {
            decryptedFile.delete();
        }
    }
}
