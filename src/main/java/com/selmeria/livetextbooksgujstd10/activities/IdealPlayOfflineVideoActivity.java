package com.selmeria.livetextbooksgujstd10.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.selmeria.livetextbooksgujstd10.securities.AES4all;
import com.selmeria.livetextbooksgujstd10.utils.FileUtil;

import java.io.File;

/**
 * Plays a downloaded video as IdealVideoPlayerActivity plays a URI. The download is kept encrypted,
 * so a decrypted copy is made in the cache folder, played, and deleted when the screen closes.
 */
public class IdealPlayOfflineVideoActivity extends IdealVideoPlayerActivity {
    private File decryptedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // "VideoPath" is the file's MFPath; FileUtil finds where the download was stored.
            String VideoPath = getIntent().getExtras().getString("VideoPath");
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
    protected void onDestroy() {
        super.onDestroy();
        // The plain copy does not outlive the screen.
        if (decryptedFile != null) {
            decryptedFile.delete();
        }
    }
}
