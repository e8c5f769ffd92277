/*
 * Parses the "topicData" JSON extra into the static AppConstant.mCourseTopic once in onCreate,
 * together with the SSMID, course id and title extras, and sets up the toolbar and an evenly
 * spaced vertical list. Each onResume then builds a new TopicFileCountListAdapter from those three
 * extras and shows the no-record text when the shared list is null or empty. The adapter is never
 * given the list itself, so whatever sits in the static field at resume time decides what is
 * shown.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.TopicFileCountListAdapter;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Topic;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.EqualSpacingItemDecoration;
import com.selmeria.livetextbooksgujstd10.widgets.AnimatedRecyclerView;

import java.util.List;

/**
 * Shows the topics of one course chapter with their per-type file counts. The topics arrive as
 * JSON and go to AppConstant.mCourseTopic, which the adapter and the file screens share; the list
 * is bound again on every onResume, so a file deleted in a file screen is counted out on return.
 */
public class TopicFileCountDetailsActivity extends AppCompatActivity {

    /**
     * Views looked up once in onCreate and used again on every resume.
     */
    private AnimatedRecyclerView rvTopics;
    private TextView tvNoRecordFound;
    /**
     * Intent extras kept so that each onResume can pass them to a new adapter. They stay null when
     * the intent lacks them.
     */
    private String ssmId, courseId, titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_file_count_details);
        rvTopics = findViewById(R.id.rv_topics);
        tvNoRecordFound = findViewById(R.id.tv_no_record_found);
        if (getIntent() != null) {
            // Gson returns null for a missing extra, which onResume treats as no records. The
            // TypeToken subclass keeps the List<Topic> element type that erasure would otherwise
            // lose.
            AppConstant.mCourseTopic = new Gson().fromJson(getIntent().getStringExtra("topicData"), new TypeToken<List<Topic>>() {
            }.getType());
            ssmId = getIntent().getStringExtra("SSMID");
            courseId = getIntent().getStringExtra("CourseId");
            titleName = getIntent().getStringExtra("TitleName");
        }
        setUpToolBar(titleName);
        rvTopics.setLayoutManager(new LinearLayoutManager(this));
        // Added only in onCreate because item decorations pile up. Adding it on each resume would
        // widen the spacing every time the user returns.
        rvTopics.addItemDecoration(new EqualSpacingItemDecoration((int) getResources().getDimension(R.dimen._10sdp), 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter on each resume reads the current shared topics instead of refreshing the
        // old one.
        rvTopics.setAdapter(new TopicFileCountListAdapter(this, ssmId, courseId, titleName));
        // Replays the list animation for the newly bound rows.
        rvTopics.scheduleLayoutAnimation();
        boolean empty = AppConstant.mCourseTopic == null || AppConstant.mCourseTopic.isEmpty();
        tvNoRecordFound.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void setUpToolBar(String title) {
        Toolbar mainToolbar = findViewById(R.id.main_toolbar);
        // The built-in title is blanked so that only the custom toolbar_title view shows the name.
        mainToolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
