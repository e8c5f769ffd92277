/*
 * Lets a user pick one media item (image, video, audio, PDF or a YouTube link), preview it,
 * describe it and send it for upload. The type spinner sets typePosition and switches the browse
 * button between picking and playing. A browse tap starts the matching picker, and
 * onActivityResult writes the chosen path into tvFilePath and shows the matching preview. onUpload
 * validates the input, then startUploadMedia either hands a file to BackgroundNotificationService
 * after a confirmation dialog or posts a YouTube link directly through AppApiHelper. The course,
 * chapter, topic and title values read from the launching intent travel with every upload.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.github.tommykw.tagview.TagView;
import com.selmeria.livetextbooksgujstd10.BackgroundNotificationService;
import com.selmeria.livetextbooksgujstd10.BuildConfig;
import com.selmeria.livetextbooksgujstd10.PermissionUtils;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.filepicker.AudioPickActivity;
import com.selmeria.livetextbooksgujstd10.filepicker.ImagePickActivity;
import com.selmeria.livetextbooksgujstd10.filepicker.NormalFilePickActivity;
import com.selmeria.livetextbooksgujstd10.filepicker.VideoPickActivity;
import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.AudioFile;
import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.ImageFile;
import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.NormalFile;
import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.VideoFile;
import com.selmeria.livetextbooksgujstd10.models.Item;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.CommonUtils;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also receives permission outcomes from PermissionUtils through its callback interface; the four
 * callbacks below only log or do nothing.
 */
public class UploadActivity extends BaseActivity implements PermissionUtils.PermissionResultCallback {

    private static final String TAG = UploadActivity.class.getSimpleName();

    private PermissionUtils permissionUtils;
    /**
     * An index into this array is the same value as typePosition. Index 0 is the placeholder that
     * onUpload rejects, 1 to 4 pick the picker case in onViewClicked, and 5 switches to YouTube
     * link mode. startUploadMedia also sends the entry at the selected index as the media title.
     */
    String[] typeSpinnerList = {"Choose any one", "Image", "Video", "Audio", "PDF", "Youtube Link"};
    private MediaPlayer mp;
    /**
     * Set only by the spinner listener and starts at 0, so upload is refused until the user picks
     * a type.
     */
    private int typePosition;
    private ArrayList<String> permissions = new ArrayList<>();

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.spinnerType)
    MaterialSpinner spinnerType;
    @BindView(R.id.tv_file_path)
    EditText tvFilePath;
    @BindView(R.id.tv_video_view)
    TextView tvVideoView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.btn_play_audio)
    Button btnPlayAudio;
    @BindView(R.id.btn_view_pdf)
    Button btnViewPdf;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtubeView;
    @BindView(R.id.tagviewCategory)
    TagView tagviewCategory;
    @BindView(R.id.tv_chapter_topic_name)
    TextView tvChapterTopicName;
    /**
     * These defaults stay only if setUpToolBar does not overwrite them from the launching intent.
     */
    private String ssmid = "0";
    private String chapterId = "0";
    private String topicId = "0";
    private String CourseId = "0";
    private String TitleName = "";

    public static final String PROGRESS_UPDATE = "progress_update";

    /**
     * Fixed category tags shown in tagviewCategory, each pairing a numeric id with its label.
     */
    List<Item> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // Binding must come before setUpToolBar and displayTypeDialog, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        setUpToolBar();
        list.add(new Item(1, "E-Learning"));
        list.add(new Item(2, "I-Notebook"));
        list.add(new Item(3, "Practice Paper"));
        list.add(new Item(4, "Assessment"));
        list.add(new Item(5, "Homework"));

        permissionUtils = new PermissionUtils(UploadActivity.this);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // Request code 1 comes back through onRequestPermissionsResult, which forwards it to
        // PermissionUtils so that one of the callbacks below runs.
        permissionUtils.check_permission(permissions, "Need permission for accessing specific functionality", 1);
        displayTypeDialog();
        // Tag labels come from Item::getName. A tap only shows the name in a toast; the id that is
        // read is not kept.
        tagviewCategory.setTags(list, Item::getName
        );
        tagviewCategory.setClickListener((TagView.TagClickListener<Item>) item -> {
            item.getId();
            Toast.makeText(appInstance, item.getName(), Toast.LENGTH_SHORT).show();
        });
    }

    private void setUpToolBar() {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Upload");

        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(view -> onBackPressed());
        if (getIntent() != null) {
            // Concatenating with "" turns a missing extra into the text "null" rather than a null
            // reference, so later putExtra calls always carry a String.
            this.ssmid = "" + getIntent().getExtras().getString("SSMID");
            this.chapterId = "" + getIntent().getExtras().getString("ChapterID");
            this.topicId = "" + getIntent().getExtras().getString("TopicID");
            this.CourseId = "" + getIntent().getExtras().getString("CourseId");
            this.TitleName = "" + getIntent().getExtras().getString("TitleName");
            tvChapterTopicName.setText(getIntent().getStringExtra("chapterTopic"));
        }
    }

    @OnClick(R.id.btn_browse)
    public void onViewClicked() {
        Utils.hideKeyboard(tvFilePath, UploadActivity.this);
        // The button label works as the mode flag. "Browse" (matched case-insensitively) means
        // picker mode and "Play" means YouTube mode; the spinner listener sets both labels.
        if (btnBrowse.getText().toString().equalsIgnoreCase("browse")) {
            // Case values match spinner positions, and each picker gets its own request code (256,
            // 512, 768, 1024) that onActivityResult switches on. Position 0 starts no picker.
            switch (typePosition) {
                case 1:
                    Intent intent = new Intent(UploadActivity.this, ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", true);
                    // MaxNumber 1 asks the picker for a single file, so the result list handled in
                    // onActivityResult is expected to hold one path.
                    intent.putExtra("MaxNumber", 1);
                    startActivityForResult(intent, 256);
                    break;
                case 2:
                    Intent intent1 = new Intent(UploadActivity.this, VideoPickActivity.class);
                    intent1.putExtra("IsNeedCamera", true);
                    intent1.putExtra("MaxNumber", 1);
                    startActivityForResult(intent1, 512);
                    break;
                case 3:
                    Intent intent2 = new Intent(UploadActivity.this, AudioPickActivity.class);
                    intent2.putExtra("IsNeedRecorder", true);
                    intent2.putExtra("MaxNumber", 1);
                    startActivityForResult(intent2, 768);
                    break;
                case 4:
                    Intent intent3 = new Intent(UploadActivity.this, NormalFilePickActivity.class);
                    intent3.putExtra("MaxNumber", 1);
                    // The suffix filter limits the general file picker to PDF files, which
                    // onViewPDF later opens as application/pdf.
                    intent3.putExtra("Suffix", new String[]{"pdf"});
                    startActivityForResult(intent3, 1024);
                    break;
            }
        } else {
            // Play the entered YouTube link
            if (tvFilePath.getText().toString().equals("")) {
                tvFilePath.requestFocus();
                tvFilePath.setError("Please enter the youtube link");
            } else if (!Utils.isYoutubeUrl(tvFilePath.getText().toString())) {
                tvFilePath.requestFocus();
                tvFilePath.setError("Please enter the valid youtube link");
            } else {
                // Every other preview is hidden so that only the YouTube player shows under the
                // label.
                tvVideoView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                btnPlayAudio.setVisibility(View.GONE);
                btnViewPdf.setVisibility(View.GONE);
                youtubeView.setVisibility(View.VISIBLE);
                youtubeView.getPlayerUIController().showYouTubeButton(false);
                youtubeView.getPlayerUIController().showFullscreenButton(false);
                youtubeView.getPlayerUIController().showMenuButton(false);
                youtubeView.getPlayerUIController().showUI(true);
                // The video ID is read from the field only when the player reports ready, so the
                // video that loads matches the field text at that moment and starts at second 0.
                youtubeView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        initializedYouTubePlayer.loadVideo(Utils.getVideoIdFromYoutubeUrl(tvFilePath.getText().toString()), 0);
                    }
                }), true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK. A cancelled pick leaves the earlier path and
        // previews as they were.
        switch (requestCode) {
            case 256:
                if (resultCode == RESULT_OK) {
                    tvVideoView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    btnPlayAudio.setVisibility(View.GONE);
                    btnViewPdf.setVisibility(View.GONE);
                    youtubeView.setVisibility(View.GONE);

                    ArrayList<ImageFile> imgList = data.getParcelableArrayListExtra("ResultPickImage");
                    StringBuilder sb = new StringBuilder();
                    // Paths are appended with no separator. With the single file that MaxNumber 1
                    // asks for, the text is just that one path.
                    for (ImageFile file : imgList) {
                        sb.append(file.getPath());
                    }
                    // The field gets the path returned by CommonUtils.compressImage, and that path
                    // is what gets uploaded. The preview below loads the original picked path.
                    String filePath = CommonUtils.compressImage(sb.toString());
                    tvFilePath.setText(filePath);
                    Glide.with(UploadActivity.this).load(sb.toString()).into(imageView);
                }
                break;
            case 512:
                if (resultCode == RESULT_OK) {
                    imageView.setVisibility(View.GONE);
                    btnPlayAudio.setVisibility(View.GONE);
                    btnViewPdf.setVisibility(View.GONE);
                    youtubeView.setVisibility(View.GONE);
                    ArrayList<VideoFile> videoFilList = data.getParcelableArrayListExtra("ResultPickVideo");
                    StringBuilder sb1 = new StringBuilder();
                    for (VideoFile file : videoFilList) {
                        sb1.append(file.getPath());
                    }
                    tvFilePath.setText(sb1.toString());
                    // The controller is anchored to videoView so its playback controls show over
                    // the video. Nothing here calls start(), so playback waits for the user to use
                    // the controls.
                    MediaController mediaController = new MediaController(UploadActivity.this);
                    mediaController.setAnchorView(videoView);
                    tvVideoView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);

                    // The picked path is turned into a file URI for VideoView.
                    Uri videoURI = Uri.fromFile(new File(sb1.toString()));
                    videoView.setMediaController(mediaController);
                    videoView.setVideoURI(videoURI);
                    videoView.requestFocus();
                }
                break;
            case 768:
                if (resultCode == RESULT_OK) {
                    tvVideoView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    youtubeView.setVisibility(View.GONE);
                    // Only the play button is shown here. onPlayAudio reads the path back from
                    // tvFilePath when it is tapped.
                    btnPlayAudio.setVisibility(View.VISIBLE);
                    btnViewPdf.setVisibility(View.GONE);
                    ArrayList<AudioFile> audioList = data.getParcelableArrayListExtra("ResultPickAudio");
                    StringBuilder sb2 = new StringBuilder();
                    for (AudioFile file : audioList) {
                        sb2.append(file.getPath());
                    }
                    tvFilePath.setText(sb2.toString());
                }
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    tvVideoView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    youtubeView.setVisibility(View.GONE);
                    btnPlayAudio.setVisibility(View.GONE);
                    // The PDF is opened later by onViewPDF, using the path now in tvFilePath.
                    btnViewPdf.setVisibility(View.VISIBLE);
                    ArrayList<NormalFile> docList = data.getParcelableArrayListExtra("ResultPickFILE");
                    StringBuilder sb3 = new StringBuilder();
                    for (NormalFile file : docList) {
                        sb3.append(file.getPath());
                    }
                    tvFilePath.setText(sb3.toString());
                }
                break;
        }
    }

    /**
     * Fills the spinner with typeSpinnerList. On each selection it clears the path and hides every
     * preview before applying the new type, so nothing picked under the old type stays ready to
     * upload.
     */
    private void displayTypeDialog() {
        spinnerType.setItems(typeSpinnerList);
        spinnerType.setTextColor(getResources().getColor(R.color.black));
        spinnerType.setTextSize(16f);
        spinnerType.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            tvFilePath.setText("");
            tvVideoView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            btnPlayAudio.setVisibility(View.GONE);
            btnViewPdf.setVisibility(View.GONE);
            youtubeView.setVisibility(View.GONE);
            typePosition = position;
            // Position 5 makes the path field editable so a link can be typed. Other types disable
            // it so that only a picker result can fill it.
            if (position == 5) {
                tvSelectFile.setText("Enter the Youtube Link");
                btnBrowse.setText("Play");
                tvFilePath.setEnabled(true);
            } else {
                tvSelectFile.setText("Select File");
                btnBrowse.setText("Browse");
                tvFilePath.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.btn_upload)
    public void onUpload() {
        // Checks run in this order and stop at the first failure: description (whitespace only
        // counts as empty), type chosen, path present, YouTube format for type 5, then network
        // availability.
        if (etDescription.getText().toString().trim().length() == 0) {
            etDescription.setError("Please describe");
            etDescription.requestFocus();
        } else if (typePosition == 0) {
            Toast.makeText(UploadActivity.this, "Please select media type", Toast.LENGTH_SHORT).show();
        } else if (tvFilePath.getText().toString().trim().isEmpty()) {
            Toast.makeText(UploadActivity.this, "Please select media", Toast.LENGTH_SHORT).show();
        } else if (typePosition == 5 && !Utils.isYoutubeUrl(tvFilePath.getText().toString())) {
            Toast.makeText(UploadActivity.this, "Please enter valid youtube link", Toast.LENGTH_SHORT).show();
        } else {
            if (NetUtils.isNetworkAvailable(UploadActivity.this)) {
                startUploadMedia();
            } else {
                ToastHelper.getInstance().showToast(UploadActivity.this, getString(R.string.msgInternetConnectionNotAvailable));
            }
        }
    }

    @OnClick(R.id.btn_play_audio)
    public void onPlayAudio() {
        // The button text doubles as play/stop state. A new MediaPlayer is created on each play
        // tap and released on the stop tap, when it cannot play, or when the screen is destroyed.
        if (btnPlayAudio.getText().toString().equals("Play Audio")) {
            btnPlayAudio.setText("Stop Audio");
            try {
                mp = new MediaPlayer();
                mp.setDataSource(tvFilePath.getText().toString());
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the player is released and the label reset, so the next tap starts
                // over with a new player.
                mp.release();
                btnPlayAudio.setText("Play Audio");
                Toast.makeText(UploadActivity.this, "Cannot play this audio", Toast.LENGTH_SHORT).show();
            }
        } else {
            btnPlayAudio.setText("Play Audio");
            // Stops and releases the player. mp still holds the released instance until the next
            // play tap replaces it.
            mp.stop();
            mp.release();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing here means audio that is still playing does not outlive the screen.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_view_pdf)
    public void onViewPDF() {
        // If the path does not name an existing file, the tap does nothing.
        File file = new File(tvFilePath.getText().toString());
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A content URI from the app's FileProvider, whose authority is the application ID
            // plus ".provider", together with the read grant flag, lets an outside viewer open the
            // file.
            Uri uri = FileProvider.getUriForFile(UploadActivity.this, BuildConfig.APPLICATION_ID + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(UploadActivity.this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void startUploadMedia() {
        // File types go through a confirmation dialog and the background service. A YouTube link
        // is posted at once, with no dialog.
        if (typePosition != 5) {
            new CFAlertDialog.Builder(UploadActivity.this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setTitle("Upload File")
                    .setMessage("Are you sure want to upload this file on Server?")
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                    .setTextGravity(Gravity.CENTER_HORIZONTAL)
                    .setCancelable(true)
                    .setCornerRadius(10)
                    .setDialogBackgroundColor(getResources().getColor(R.color.white))
                    .addButton("        Upload        ", getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.CENTER, (dialog, which) -> {

                        // Every value the service needs is copied into extras, because the
                        // activity finishes right after starting it and its fields are gone.
                        Intent intent = new Intent(UploadActivity.this, BackgroundNotificationService.class);
                        intent.putExtra("FilePath", tvFilePath.getText().toString());
                        intent.putExtra("TypePosition", typePosition);
                        intent.putExtra("Description", etDescription.getText().toString());
                        intent.putExtra("MediaTitle", typeSpinnerList[spinnerType.getSelectedIndex()]);
                        intent.putExtra("SSMID", ssmid);
                        intent.putExtra("ChapterID", chapterId);
                        intent.putExtra("TopicID", topicId);
                        intent.putExtra("CourseId", CourseId);
                        intent.putExtra("TitleName", TitleName);
                        startService(intent);
                        finish();
                        dialog.dismiss();
                    })
                    .addButton("        Cancel        ", getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.CENTER, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            // Sends the user ID from preferences (0 if unset), the school ID ("0" if unset), the
            // route IDs, the link, the media title and the description. In the result, code 200
            // shows the server message and closes the screen; any other code shows the message and
            // keeps the screen open.
            new AppApiHelper().uploadFile(PrefHelper.getInt(AppConstant.USER_ID, 0) + "", PrefHelper.getString(AppConstant.SCHOOL_ID, "0"), CourseId, ssmid + "", chapterId + "", topicId + "", "2", "", tvFilePath.getText().toString(), "", typeSpinnerList[spinnerType.getSelectedIndex()], etDescription.getText().toString()).subscribe(uploadResponse -> {
                if (uploadResponse.getResponseCode() == 200) {
                    Toast.makeText(UploadActivity.this, uploadResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(UploadActivity.this, uploadResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                }
            }, throwable -> {
                // Network or parsing failures are logged, then MessageUtils.handleApiError shows
                // them to the user.
                Log.v("Service Error", "Error " + throwable.getLocalizedMessage());
                MessageUtils.handleApiError(this, throwable);
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils matches the result to its pending request and calls one of the callbacks
        // below.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void PermissionGranted(int request_code) {
        Log.i("PERMISSION", "GRANTED");
    }

    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {
        Log.i("PERMISSION PARTIALLY", "GRANTED");
    }

    @Override
    public void PermissionDenied(int request_code) {
        Log.i("PERMISSION", "DENIED");
    }

    @Override
    public void NeverAskAgain(int request_code) {

    }
}
