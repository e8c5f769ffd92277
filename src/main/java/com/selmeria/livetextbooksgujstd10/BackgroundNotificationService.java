package com.selmeria.livetextbooksgujstd10;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.AwsUtil;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Each intent is handled on one worker thread, one at a time, and the fields below are overwritten
 * per intent. A transfer goes on after its intent is handled, so its listener keeps copies of its
 * own upload's values and hands them to the methods below, whose parameters of the same names hide
 * the fields.
 */
public class BackgroundNotificationService extends IntentService {
    private static final String ACTION_FOO = "com.selmeria.livetextbooksgujstd10.action.FOO";
    private static final String ACTION_BAZ = "com.selmeria.livetextbooksgujstd10.action.BAZ";
    private static final String EXTRA_PARAM1 = "com.selmeria.livetextbooksgujstd10.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.selmeria.livetextbooksgujstd10.extra.PARAM2";

    private AwsUtil mAwsUtil;
    private File uploadFile;
    private String filePath = "", Description = "", dynamicPath = "", fileMimeType = "", filePathPass = "", mediaTitle = "", TitleName = "";
    private int typePosition = 0, progress = 0, NOTIFICATION_ID = 0;
    private String SSMID = "", ChapterID = "", TopicID = "", CourseId = "";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public BackgroundNotificationService() {
        super("BackgroundNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            filePath = intent.getExtras().getString("FilePath");
            typePosition = intent.getExtras().getInt("TypePosition");
            Description = intent.getExtras().getString("Description");
            mediaTitle = intent.getExtras().getString("MediaTitle");
            SSMID = intent.getExtras().getString("SSMID");
            ChapterID = intent.getExtras().getString("ChapterID");
            TopicID = intent.getExtras().getString("TopicID");
            CourseId = intent.getExtras().getString("CourseId");
            TitleName = intent.getExtras().getString("TitleName");
            // nextInt(999) gives 0 to 998, so the id falls in 88 to 1086, which lets uploads
            // started one after another keep separate notifications.
            NOTIFICATION_ID = new Random().nextInt(999) + 88;
            Log.v("NOTIFICATION ID :", "NOTIFICATION ID :" + NOTIFICATION_ID);
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; below that the builder's channel id is
        // ignored.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "idealstudentapp_notificationchannel";
            String description = "";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("ideal_channel_7890", name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(false);

            notificationManager.createNotificationChannel(channel);
        }

        // setChannelId below replaces the id given to the constructor, so the notification posts
        // to "ideal_channel_7890" created above. The bar stays indeterminate until the first
        // progress callback.
        notificationBuilder = new NotificationCompat.Builder(this, "idealstudentapp_notificationchannel")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(TitleName)
                .setContentText("Uploading video...")
                .setProgress(100, progress, true)
                .setOngoing(true)
                .setGroup("com.selmeria.idealstudentapp.UPLOAD_VIDEO") // Assign a group key
                .setGroupSummary(true)  // Mark as group summary
                .setChannelId("ideal_channel_7890")
                .setAutoCancel(true);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        mAwsUtil = new AwsUtil();
        uploadWithTransferUtility();
    }

    private void updateNotification(NotificationCompat.Builder notificationBuilder, int NOTIFICATION_ID, int progress) {
        // Progress is a percentage against a fixed maximum of 100, and the bar becomes determinate
        // from the first call.
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText("Uploading : " + progress + "%");

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Broadcasts the upload state locally
     */
    private void sendProgressUpdate(boolean isComplete) {
        Intent intent = new Intent("progress_update");
        intent.putExtra("downloadComplete", isComplete);
        intent.setPackage(BuildConfig.APPLICATION_ID);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The ongoing notification is cancelled and reposted with setOngoing(false) and setProgress(0,
     * 0, false), which removes the bar and lets the user dismiss it; its text tells whether the
     * upload succeeded.
     */
    private void onDownloadComplete(NotificationCompat.Builder notificationBuilder, int NOTIFICATION_ID, boolean isComplete) {
        sendProgressUpdate(isComplete);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_upload_done);
        notificationBuilder.setOngoing(false);
        notificationManager.cancel(NOTIFICATION_ID);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText(isComplete ? "File Uploaded" : "Upload failed");
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public void uploadWithTransferUtility() {
        uploadFile = new File(filePath);
        TransferUtility transferUtility = mAwsUtil.getTransferUtility(this);
        // The object key is "schoolchannel/de/<userId>/<type>/<userId>_<millis>.<ext>", for
        // example user 42 with type 2 gives "schoolchannel/de/42/video/42_<millis>.mp4".
        dynamicPath = PrefHelper.getInt(AppConstant.USER_ID, 0) + "/";
        // Type 2 is video, 3 is audio, 4 is pdf, and any other value is treated as an image. The
        // extension comes from the type, not from the source file name.
        if (typePosition == 2) {
            fileMimeType = "video/";
            filePathPass = PrefHelper.getInt(AppConstant.USER_ID, 0) + "_" + System.currentTimeMillis() + ".mp4";
        } else if (typePosition == 3) {
            fileMimeType = "audio/";
            filePathPass = PrefHelper.getInt(AppConstant.USER_ID, 0) + "_" + System.currentTimeMillis() + ".mp3";
        } else if (typePosition == 4) {
            fileMimeType = "pdf/";
            filePathPass = PrefHelper.getInt(AppConstant.USER_ID, 0) + "_" + System.currentTimeMillis() + ".pdf";
        } else {
            fileMimeType = "image/";
            filePathPass = PrefHelper.getInt(AppConstant.USER_ID, 0) + "_" + System.currentTimeMillis() + ".png";
        }

        // This upload's values, which the next intent overwrites in the fields before this transfer ends.
        final String key = dynamicPath + fileMimeType + filePathPass, path = filePath, courseId = CourseId, ssmId = SSMID, chapterId = ChapterID, topicId = TopicID, title = mediaTitle, description = Description;
        final int type = typePosition, notificationId = NOTIFICATION_ID;
        final NotificationCompat.Builder builder = notificationBuilder;
        // The object is stored with a public-read ACL.
        TransferObserver uploadObserver = transferUtility.upload("schoolchannel/de/" + key, uploadFile, CannedAccessControlList.PublicRead);
        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED triggers registration with the API, which receives the key
                // without the "schoolchannel/de/" prefix. Other states are ignored.
                if (TransferState.COMPLETED == state) {
                    Log.d("NotificationService", "onAWSPath: " + "https://datastore.example/schoolchannel/de/" + key);
                    try {
                        uplaoding(key, type, path, courseId, ssmId, chapterId, topicId, title, description, builder, notificationId);
                    } catch (IOException e) {
                        // The listener cannot throw checked exceptions, so the IOException is
                        // rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Calculate the percentage progress and update the notification
                int percentage = (int) (bytesCurrent / (float) bytesTotal * 100);
                // For example, 512 of 2048 bytes gives 25. Float division does not throw when
                // bytesTotal is 0, and 0/0 gives NaN, which casts to 0.
                progress = percentage;
                updateNotification(builder, notificationId, progress);
                Log.d("NotificationService", "onAWSProcess: " + "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + percentage + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                Toast.makeText(BackgroundNotificationService.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                onDownloadComplete(builder, notificationId, false);
            }
        });
    }

    private void uplaoding(String idealDataStorePath, int typePosition, String filePath, String CourseId, String SSMID, String ChapterID,
                           String TopicID, String mediaTitle, String Description, NotificationCompat.Builder notificationBuilder, int NOTIFICATION_ID) throws IOException {
        String file_duration = "";
        // Duration is read only for video and audio; other types, and a file whose duration cannot
        // be read, send an empty duration.
        if (typePosition == 2 || typePosition == 3) {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(filePath);
                file_duration = Utils.myTime(Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (RuntimeException e) {
                // The duration stays empty.
            } finally {
                metadataRetriever.release();
            }
        }

        AppApiHelper appApiHelper = new AppApiHelper();
        appApiHelper.uploadFile(String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)),
                PrefHelper.getString(AppConstant.SCHOOL_ID, "0"),
                CourseId,
                SSMID + "",
                ChapterID + "",
                TopicID + "",
                "2", file_duration,
                idealDataStorePath,
                filePath,
                mediaTitle,
                Description)
                .subscribe(uploadResponse -> {
                    // Only a 200 response ends the notification as uploaded; any other response
                    // code and an error end it as failed.
                    if (uploadResponse.getResponseCode().longValue() == 200L) {
                        onDownloadComplete(notificationBuilder, NOTIFICATION_ID, true);
                        Log.v("Service Success", "Service Success " + TopicID);
                    } else {
                        onDownloadComplete(notificationBuilder, NOTIFICATION_ID, false);
                        Log.v("Service Success", "Success Failed" + TopicID);
                    }
                }, throwable -> {
                    onDownloadComplete(notificationBuilder, NOTIFICATION_ID, false);
                    Log.v("Service Error", "Error " + throwable.getLocalizedMessage());
                });
    }

    private void calculateProgress() throws IOException {
        byte[] buffer = new byte[4096];
        InputStream inputStream = new BufferedInputStream(new FileInputStream(filePath), 8192);
        File tempFile = new File(filePath);
        OutputStream outputStream = new FileOutputStream(tempFile);
        long total = 0;
        boolean downloadComplete = false;
        long fileLength = tempFile.length();
        int count;

        while ((count = inputStream.read(buffer)) != -1) {
            total += count;
            // Calculate progress
            progress = (int) ((double) (total * 100) / fileLength);
            // Update notification with progress
            updateNotification(notificationBuilder, NOTIFICATION_ID, progress);
            // Write to output stream
            outputStream.write(buffer, 0, count);
            downloadComplete = true;
        }
        // Indicate download completion
        onDownloadComplete(notificationBuilder, NOTIFICATION_ID, downloadComplete);
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }
}
