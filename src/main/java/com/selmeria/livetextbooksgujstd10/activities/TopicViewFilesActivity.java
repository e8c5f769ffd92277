/*
 * Shows one topic's files, passed in as a JSON extra, as a list where each item can be deleted on
 * the server or shared as a text message. Intent extras are parsed in onCreate and handed to
 * FileListAdapter, which calls back into onDeleteClick and onItemClickShare through the two
 * listener interfaces the activity implements. A successful delete shrinks the local list, redraws
 * or closes the screen, and writes the shortened list back into the shared
 * AppConstant.mCourseTopic entry at position. Views must be bound before the toolbar is filled.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class TopicViewFilesActivity extends AppCompatActivity implements DeleteFileClickListener, TeacherShareClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    /**
     * Parsed from the "Files" extra; the same list instance goes to the adapter, is shrunk on
     * delete and is then stored into the shared topic.
     */
    private List<Files> filesList;
    private FileListAdapter mFileListAdapter;
    /**
     * Index into AppConstant.mCourseTopic of the topic these files belong to; defaults to 0 when
     * the extra is absent.
     */
    private int position;
    /**
     * Chooses which of the topic's file lists a deletion overwrites; also passed to the adapter.
     */
    private String fileType;
    private String TitleName , chapterName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fileType = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_view_files);
        // Must run after setContentView and before setUpToolBar, or the toolbar fields are still
        // null.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds Files
            // objects instead of generic maps.
            Type t = new TypeToken<List<Files>>() {
            }.getType();
            filesList = new Gson().fromJson(getIntent().getStringExtra("Files"), t);
            position = getIntent().getIntExtra("position", 0);
            fileType = getIntent().getStringExtra("fileType");
            TitleName =getIntent().getStringExtra("TitleName");
            chapterName=getIntent().getStringExtra("SubTitleName");
            setUpToolBar(getIntent().getStringExtra("TitleName"), getIntent().getStringExtra("SubTitleName"));
        }
        // Item spacing comes from the _10sdp dimension resource, converted to whole pixels.
        rvFiles.addItemDecoration(new EqualSpacingItemDecoration(
                (int) (getResources().getDimension(R.dimen._10sdp)),
                1));
        getList(filesList);

    }

    /**
     * Builds a new adapter on every call instead of notifying the old one; used for the first
     * display and again after each delete.
     */
    private void getList(List<Files> filesList) {
        // The activity serves as both the delete and the share listener.
        mFileListAdapter = new FileListAdapter(TopicViewFilesActivity.this, filesList,this, fileType,TopicViewFilesActivity.this);
        rvFiles.setLayoutManager(new LinearLayoutManager(TopicViewFilesActivity.this));
        rvFiles.setAdapter(mFileListAdapter);
    }

    private void setUpToolBar(String title, String subtitle) {
        toolbarTitle.setText(title);
        toolbarSubtitle.setText(subtitle);
    }

    @Override
    public void onDeleteClick(Files files, String fileType) {
        if (NetUtils.isNetworkAvailable(TopicViewFilesActivity.this)) {
            ProcessDialog.start(this);
            // The user id comes from preferences, defaulting to 0 if none is stored.
            new AppApiHelper().deleteFile(files.getMediaId(), PrefHelper.getInt(AppConstant.USER_ID, 0))
                    .subscribe(response -> {
                        // The dialog is dismissed first in both the success and the error
                        // callback.
                        ProcessDialog.dismiss();
                        if (response.getResponseCode() == 200) {
                            Toast.makeText(TopicViewFilesActivity.this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            filesList.remove(files);
                            // When the last file is removed there is nothing left to show, so the
                            // screen closes instead of drawing an empty list.
                            if (filesList.size() != 0) {
                                getList(filesList);
                            } else {
                                onBackPressed();
                            }


                            // Runs even after onBackPressed, so the shared topic still receives
                            // the shortened list. "Videos", "Audios" and "PDFs" pick their lists;
                            // any other value updates the image files.
                            switch (fileType) {
                                case "Videos":
                                    AppConstant.mCourseTopic.get(position).setVideoFiles(filesList);
                                    break;
                                case "Audios":
                                    AppConstant.mCourseTopic.get(position).setAudioFiles(filesList);
                                    break;
                                case "PDFs":
                                    AppConstant.mCourseTopic.get(position).setPDFFiles(filesList);
                                    break;
                                default:
                                    AppConstant.mCourseTopic.get(position).setImageFiles(filesList);
                                    break;
                            }

                        } else {
                            Toast.makeText(TopicViewFilesActivity.this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, error -> {
                        ProcessDialog.dismiss();
                        MessageUtils.handleApiError(TopicViewFilesActivity.this, error);
                    });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onItemClickShare(Files files) {


        Uri uri ;
        // Link source by priority: the Vimeo id, then the YouTube link, and otherwise the AWS path
        // behind a fixed prefix.
        if(!TextUtils.isEmpty(files.getVimeoId())) {
            uri = Uri.parse("http://school.example/redirect.html?" + files.getVimeoId());
        }else if((!TextUtils.isEmpty(files.getYouTubeLink()))) {
            uri = Uri.parse("http://school.example/redirect.html?" + files.getYouTubeLink());
        }else {
            uri = Uri.parse("http://school.example/redirect.html?" + "schoolchannel/de/" + files.getAWSPath());
        }

        // For course "Science", chapter "Ch 1" and title "Topic A", the body is the app name, a
        // blank line, "Science -> Ch 1 -> Topic A", a blank line, then the link.
        String body = this.getResources().getString(R.string.app_name)+
        "\n\n"+PrefHelper.getString(AppConstant.course_name,"")
                +" -> "
                +chapterName
                +" -> "
                +TitleName+"\n" +"\n" + uri;


        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Restricts the send to one app package, so the chooser only lists targets from that
        // package.
        sendIntent.setPackage("com.whatsapp");

        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(sendIntent, "Share with"));
    }
}
