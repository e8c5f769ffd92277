/*
 * Reads the chapter id, chapter name and SSMID from the intent, registers a receiver for favourite
 * toggles and, when the network is up, sends a topic-list request tagged 1059 through the base
 * activity's restClient. The reply returns in onApiResponse or onApiError. A good reply replaces
 * topicList, checks each topic and its video files against local storage, and binds a new
 * TopicListAdapter; any other reply shows the no-topics text. Download and share taps from the
 * adapter are handed to IdealChapterFilesActivity's static helpers. The receiver is added in
 * onCreate and removed in onDestroy, so the two calls must stay paired.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.TopicListAdapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListReq;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.FileUtil;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the topics of one chapter with their file counts; a type tile opens the topic's files.
 * Downloads, shares and favourites of a topic are handled here.
 */
public class TopicListActivity extends BaseActivity implements TopicListAdapter.ItemListener {

    private RecyclerView rvTopics;
    private TextView tvNoTopics, tvTopicCount;
    /**
     * Replaced, not filled, on each good reply. It starts empty, so before the first load the
     * receiver's bounds check rejects every position.
     */
    private ArrayList<GetTopicListRes.Videos> topicList = new ArrayList<>();
    /**
     * Null until the first good reply. The receiver only touches it after the bounds check passes,
     * which needs a non-empty topicList, and that list is only set in the same branch that creates
     * the adapter.
     */
    private TopicListAdapter mAdapter;
    /**
     * Both default to 0 when the intent lacks the extra and are sent unchanged in the request.
     */
    private int ChapterID = 0, SSMID = 0;
    private String ChapterName = "";

    /**
     * The adapter's favourite tap: toggles the topic at "Position".
     */
    private final BroadcastReceiver favouritesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 when the extra is missing. The range check drops it along with stale positions,
            // such as position 5 after a reload that returned 3 topics.
            int position = intent.getIntExtra("Position", -1);
            if (position >= 0 && position < topicList.size()) {
                GetTopicListRes.Videos videos = topicList.get(position);
                videos.setFavouriteVideo(!videos.isFavouriteVideo());
                mAdapter.notifyItemChanged(position);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        if (getIntent() != null) {
            ChapterID = getIntent().getIntExtra("ChapterID", 0);
            ChapterName = getIntent().getStringExtra("ChapterName");
            SSMID = getIntent().getIntExtra("SSMID", 0);
        }
        rvTopics = findViewById(R.id.rvTopics);
        tvNoTopics = findViewById(R.id.tvNoTopics);
        tvTopicCount = findViewById(R.id.tvTopicCount);
        LinearLayout llBack = findViewById(R.id.llBack);
        ((TextView) findViewById(R.id.tvChapterName)).setText(getIntent().getStringExtra("ChapterNo") + ". " + ChapterName);
        llBack.setOnClickListener(view -> finish());
        rvTopics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's broadcast names this app's package, so the receiver needs no export.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(favouritesReceiver, new IntentFilter("AddFavouritesFromTopicList"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 the overload without flags is used, since the
            // RECEIVER_NOT_EXPORTED constant only exists from that level.
            registerReceiver(favouritesReceiver, new IntentFilter("AddFavouritesFromTopicList"));
        }

        // When offline, only a toast shows and the request is not retried while this screen is
        // open.
        if (NetUtils.isNetworkAvailable(this)) {
            callGetTopicListAPI();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection_messgae), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the stored user id (0 when none is saved) with the SSMID and chapter id. Code 1059
     * routes the reply back to onApiResponse.
     */
    private void callGetTopicListAPI() {
        GetTopicListReq req = new GetTopicListReq();
        req.setUserId(PrefHelper.getInt(AppConstant.USER_ID, 0));
        req.setSSMID(SSMID);
        req.setChapterID(ChapterID);
        Call<GetTopicListRes> call = RestClient.getApiClient().getTopicList(req);
        restClient.makeApiRequest(TopicListActivity.this, call, this, 1059, true);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestCode) {
        // Only the topic-list request uses this code; replies with any other code are ignored
        // here.
        if (requestCode == 1059) {
            GetTopicListRes res = (GetTopicListRes) response.body();
            // A 200 reply whose video list is null or empty is handled the same as a failure, so
            // the no-topics text shows.
            if (res.getResponseCode() == 200 && res.getVideos() != null && res.getVideos().size() > 0) {
                topicList = new ArrayList<>(res.getVideos());
                for (GetTopicListRes.Videos videos : topicList) {
                    // A topic counts as present when FileUtil finds a non-empty local path for its
                    // MFPath.
                    videos.setFileExist(!TextUtils.isEmpty(FileUtil.getExitsFilePath(this, videos.getMFPath())));
                    // Also checks each of the topic's individual video files against local
                    // storage.
                    IdealChapterFilesActivity.markDownloaded(this, videos.getVideoFiles());
                }
                tvNoTopics.setVisibility(View.GONE);
                rvTopics.setVisibility(View.VISIBLE);
                // For example, "4 Topics". A single topic shows as "1 Topics".
                tvTopicCount.setText(topicList.size() + " Topics");
                // This activity is both the context and the item listener.
                mAdapter = new TopicListAdapter(this, topicList, this);
                rvTopics.setAdapter(mAdapter);
            } else {
                tvNoTopics.setVisibility(View.VISIBLE);
                rvTopics.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int requestCode) {
        // The base class's error handling runs first, then the list is swapped for the no-topics
        // text.
        super.onApiError(call, error, requestCode);
        tvNoTopics.setVisibility(View.VISIBLE);
        rvTopics.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickDownloadVideos(GetTopicListRes.Videos videos, int position) {
        // Downloads from IdealAWSURL joined to the topic's MFPath. The MFPath and topic name are
        // also passed to the shared download helper.
        IdealChapterFilesActivity.downloadFile(this, AppConstant.IdealAWSURL + videos.getMFPath(), videos.getMFPath(), videos.getTopicName());
    }

    @Override
    public void onItemClickShareVideos(GetTopicListRes.Videos videos, int position) {
        // Prefers the Vimeo path. Without one, an MFPath of "a/b.mp4" becomes "main/de/a/b.mp4".
        String path = !TextUtils.isEmpty(videos.getMFVimeoPath()) ? videos.getMFVimeoPath() : "main/de/" + videos.getMFPath();
        // The share title reads subject -> chapter -> topic. The subject comes from preferences
        // and is empty when unset.
        IdealChapterFilesActivity.shareLink(this, PrefHelper.getString(AppConstant.SUBJECT_NAME, "") + " -> " + ChapterName + " -> " + videos.getTopicName(), path);
    }

    /**
     * The adapter asks for storage with 49374 before a download or delete; the tap is then
     * repeated by the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 49374) {
            // An empty result array, as when the request is cancelled, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Toast.makeText(this, granted ? "Permission granted, tap again" : "Storage permission is needed to download", Toast.LENGTH_SHORT).show();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, which happens on every path through that
        // method.
        unregisterReceiver(favouritesReceiver);
        super.onDestroy();
    }
}
