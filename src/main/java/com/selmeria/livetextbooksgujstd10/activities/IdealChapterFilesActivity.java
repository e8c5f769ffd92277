/*
 * Shows a list of files decoded from the "Files" JSON extra, with download and share actions
 * handled here through three listener interfaces. onCreate reads the extras and sets up the list.
 * onResume refreshes each file's downloaded flag from storage and builds a new adapter, passing
 * this activity as every listener. The static helpers take a Context so other screens can reuse
 * them. Subclasses change the toolbar, the free flag and the share title through the protected
 * methods.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.IdealFileListAdapter;
import com.selmeria.livetextbooksgujstd10.interfaces.DownloadAWSClickListener;
import com.selmeria.livetextbooksgujstd10.interfaces.DownloadClickListener;
import com.selmeria.livetextbooksgujstd10.interfaces.StudentShareClickListener;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.EqualSpacingItemDecoration;
import com.selmeria.livetextbooksgujstd10.utils.FileUtil;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.StorageUtil;
import com.selmeria.livetextbooksgujstd10.utils.download.DownloadData;
import com.selmeria.livetextbooksgujstd10.utils.download.DownloadService;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Lists the files of one type of a chapter, received as JSON, and handles the adapter's download
 * and share callbacks. IdealTopicFileListActivity shows a topic's files the same way.
 */
public class IdealChapterFilesActivity extends AppCompatActivity implements DownloadClickListener, DownloadAWSClickListener, StudentShareClickListener {

    protected TextView toolbarTitle;
    protected TextView toolbarSubtitle;
    private Toolbar mainToolbar;
    private RecyclerView rvFiles;

    /**
     * Stays null when getIntent is null or the extra is missing; markDownloaded then does nothing
     * and the adapter receives null.
     */
    private List<GetTopicListRes.Videos.IdealFiles> filesList;
    private String fileType = "";
    protected String TitleName;
    /**
     * 0 when the intent has no "SSMID".
     */
    private int SSMID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideal_files);
        mainToolbar = findViewById(R.id.main_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarSubtitle = findViewById(R.id.toolbar_subtitle);
        rvFiles = findViewById(R.id.rv_files);
        if (getIntent() != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // IdealFiles objects rather than maps.
            Type listType = new TypeToken<List<GetTopicListRes.Videos.IdealFiles>>() {
            }.getType();
            filesList = new Gson().fromJson(getIntent().getStringExtra("Files"), listType);
            fileType = getIntent().getStringExtra("fileType");
            TitleName = getIntent().getStringExtra("TitleName");
            SSMID = getIntent().getIntExtra("SSMID", 0);
        }
        setUpToolBar();
        rvFiles.addItemDecoration(new EqualSpacingItemDecoration((int) getResources().getDimension(R.dimen._10sdp), 1));
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Rebuilt on every resume, so a file downloaded meanwhile now plays offline.
     */
    @Override
    protected void onResume() {
        super.onResume();
        markDownloaded(this, filesList);
        rvFiles.setAdapter(new IdealFileListAdapter(this, filesList, fileType, SSMID, TitleName, isFree(),
                this, this, this, getSupportFragmentManager()));
    }

    /**
     * Hook for subclasses; the chapter list always passes false to the adapter.
     */
    protected boolean isFree() {
        return false;
    }

    /**
     * The "course -> title" line of the shared message.
     */
    protected String getShareTitle() {
        return PrefHelper.getString(AppConstant.SUBJECT_NAME, "") + " -> " + TitleName;
    }

    protected void setUpToolBar() {
        mainToolbar.setTitle("");
        toolbarTitle.setText(TitleName);
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Flags each file found on the device, where downloadFile stores it.
     */
    public static void markDownloaded(Context context, List<GetTopicListRes.Videos.IdealFiles> files) {
        if (files != null) {
            for (GetTopicListRes.Videos.IdealFiles file : files) {
                // A blank path from FileUtil means the file is not downloaded. The flag is
                // recomputed here each time rather than taken from the JSON.
                file.setFileExist(!TextUtils.isEmpty(FileUtil.getExitsFilePath(context, file.getMFPath())));
            }
        }
    }

    /**
     * Queues url for the download service into the app folder under mfPath; the service renames
     * the "_tmp" file on completion and encrypts it.
     */
    public static void downloadFile(Context context, String url, String mfPath, String title) {
        if (NetUtils.isNetworkAvailable(context)) {
            // The final path is external storage + FOLDER_NAME + separator + mfPath. The download
            // first writes to that path plus DownloadService.TEMP, so a partly written file sits
            // under the temporary name and not the final one.
            String localPath = StorageUtil.getExternalStoragePath(context) + AppConstant.FOLDER_NAME + File.separator + mfPath;
            DownloadData.downloadData(localPath + DownloadService.TEMP, localPath, url, title, context);
            Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.msgInternetConnectionNotAvailable), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the app name, the title line and the link DeepLinkActivity opens.
     */
    public static void shareLink(Context context, String title, String path) {
        // Spaces are replaced with %20 after the path is appended, because Uri.parse does not
        // encode them; all other characters pass through unchanged.
        Uri uri = Uri.parse(("http://school.example/redirect.html?" + path).replace(" ", "%20"));
        String body = context.getResources().getString(R.string.app_name) + "\n\n" + title + "\n\n" + uri;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Setting a package limits the chooser to that one app.
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(share, "Share with"));
    }

    @Override
    public void onDownload(GetTopicListRes.Videos.IdealFiles item) {
        // Client videos come from AWSURL and all others from IdealAWSURL, while onAWSDownload
        // below always uses AWSURL.
        downloadFile(this, (item.isClientVideo() ? AppConstant.AWSURL : AppConstant.IdealAWSURL) + item.getMFPath(), item.getMFPath(), item.getTitle());
    }

    @Override
    public void onAWSDownload(GetTopicListRes.Videos.IdealFiles item) {
        downloadFile(this, AppConstant.AWSURL + item.getMFPath(), item.getMFPath(), item.getTitle());
    }

    /**
     * The link holds the Vimeo id, else the YouTube link, else the file's storage path.
     */
    @Override
    public void onItemClickShare(GetTopicListRes.Videos.IdealFiles item) {
        String path;
        if (!TextUtils.isEmpty(item.getMFVimeoPath())) {
            path = item.getMFVimeoPath();
        } else if (!TextUtils.isEmpty(item.getYouTubeLink())) {
            path = item.getYouTubeLink();
        } else {
            // Example: a non-client file with MFPath "a/b.mp4" shares the path "main/de/a/b.mp4".
            path = (item.isClientVideo() ? "schoolchannel/de/" : "main/de/") + item.getMFPath();
        }
        shareLink(this, getShareTitle(), path);
    }
}
