/*
 * Shows the files of one chapter, which arrive as a JSON list in the launching intent, and lets
 * the user delete or share each one. onCreate decodes the list with Gson and builds a
 * FileListAdapter over it. The activity is passed to the adapter as both listeners, so taps on an
 * item come back to onDeleteClick and onItemClickShare. A delete is sent to the server first, and
 * only a 200 reply removes the entry from filesList and attaches a fresh adapter. The pending
 * request is kept in deleteRequest so onDestroy can dispose of it.
 */
package com.selmeria.livetextbooksgujstd10.activities;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.FileListAdapter;
import com.selmeria.livetextbooksgujstd10.interfaces.DeleteFileClickListener;
import com.selmeria.livetextbooksgujstd10.interfaces.TeacherShareClickListener;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Files;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.EqualSpacingItemDecoration;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ChapterViewFilesActivity extends AppCompatActivity implements DeleteFileClickListener, TeacherShareClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;

    /**
     * The list the adapter was built from; a successful delete removes entries from it in place.
     */
    private List<Files> filesList;
    private String fileType = "";
    private FileListAdapter mFileListAdapter;
    /**
     * The chapter title from the intent, reused in the share text.
     */
    private String TitleName;
    private Disposable deleteRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_files);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Type listType = new TypeToken<List<Files>>() {
            }.getType();
            // The TypeToken keeps the generic element type, so Gson builds Files objects instead
            // of generic maps. A missing "Files" extra makes fromJson return null.
            filesList = new Gson().fromJson(getIntent().getStringExtra("Files"), listType);
            fileType = getIntent().getStringExtra("fileType");
            TitleName = getIntent().getStringExtra("TitleName");

            setUpToolBar(getIntent().getStringExtra("TitleName"));
        }
        // The decoration is added once, here and not in getList, so rebuilding the adapter after a
        // delete does not stack extra spacing.
        rvFiles.addItemDecoration(new EqualSpacingItemDecoration((int) getResources().getDimension(R.dimen._10sdp), 1));
        getList(filesList);
    }

    /**
     * Each call creates a new adapter and layout manager rather than notifying the old adapter.
     * The adapter receives this activity as context and as both click listeners, plus fileType.
     */
    private void getList(List<Files> filesList) {
        mFileListAdapter = new FileListAdapter(this, filesList, this, fileType, this);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        rvFiles.setAdapter(mFileListAdapter);
    }

    private void setUpToolBar(String title) {
        mainToolbar.setTitle("");
        toolbarTitle.setText(title);
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onDeleteClick(Files files, String status) {
        // Without a connection nothing is sent and only a toast is shown.
        if (NetUtils.isNetworkAvailable(this)) {
            ProcessDialog.start(this);
            // The user id falls back to 0 when none is stored. The returned Disposable is kept so
            // onDestroy can cancel the call.
            deleteRequest = new AppApiHelper().deleteFile(files.getMediaId(), PrefHelper.getInt(AppConstant.USER_ID, 0)).subscribe(response -> {
                ProcessDialog.dismiss();
                // The server's message is shown whether or not the code is 200. Only 200 changes
                // the list.
                if (response.getResponseCode() == 200) {
                    Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                    filesList.remove(files);
                    // The whole list is redrawn from the shortened filesList.
                    getList(filesList);

                } else {
                    Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                }

            }, e -> {
                ProcessDialog.dismiss();
                MessageUtils.handleApiError(this, e);
            });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    /** A delete still pending is dropped with the screen, so its reply touches no destroyed view. */
    @Override
    protected void onDestroy() {
        if (deleteRequest != null) {
            deleteRequest.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClickShare(Files files) {
        Uri uri = null;
        String toShare;
        // The link source is picked in a fixed order: a non-empty Vimeo id wins, then a YouTube
        // link, and otherwise the AWS path. For example, an empty Vimeo id with YouTube link "abc"
        // gives redirect.html?abc.
        if (!TextUtils.isEmpty(files.getVimeoId())) {
            uri = Uri.parse("http://school.example/redirect.html?" + files.getVimeoId());
        } else if (!TextUtils.isEmpty(files.getYouTubeLink())) {
            uri = Uri.parse("http://school.example/redirect.html?" + files.getYouTubeLink());
        } else {
            String aws = "http://school.example/redirect.html?schoolchannel/de/" + files.getAWSPath();
            // Only spaces are encoded, so a path "Unit 1.pdf" becomes "Unit%201.pdf". Other
            // special characters pass through unchanged.
            aws = aws.replace(" ", "%20");
            uri = Uri.parse(aws);
        }
        // The text is the app name, a blank line, "course -> chapter title", a blank line and the
        // link. The course name is read from preferences, where CourseDetailsActivity stores it.
        toShare = getResources().getString(R.string.app_name) + "\n\n" + PrefHelper.getString(AppConstant.course_name,"") + " -> " + TitleName + "\n\n" + uri;

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // Fixing the package limits the send to that one app. The chooser still wraps the intent.
        share.setPackage("com.whatsapp");
        share.putExtra(android.content.Intent.EXTRA_TEXT, toShare);
        startActivity(Intent.createChooser(share, "Share with"));
    }
}
