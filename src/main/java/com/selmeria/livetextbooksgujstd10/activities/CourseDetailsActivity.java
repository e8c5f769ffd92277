/*
 * Lists the chapters of one course fetched from the server, using the course id and name from the
 * launching intent. The name is also saved in preferences, where the file-share text later reads
 * it. Every onResume refetches the data. Each fetch first resets the static
 * AppConstant.mCourseChapters to an empty list, then fills it from a successful reply before
 * building the adapter. When the reply has no chapters, a "no record" label replaces the list.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.ChapterFileCountListAdapter;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.EqualSpacingItemDecoration;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.AnimatedRecyclerView;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

import java.util.ArrayList;

public class CourseDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.rv_chapters)
    AnimatedRecyclerView rvChapters;
    @BindView(R.id.tv_no_record_found)
    TextView tvNoRecordFound;

    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("CourseId");
            setUpToolBar(getIntent().getStringExtra("CourseName"));
            // Stored under AppConstant.course_name for use on other screens.
            PrefHelper.setString(AppConstant.course_name, getIntent().getStringExtra("CourseName"));
        }
        rvChapters.addItemDecoration(new EqualSpacingItemDecoration((int) getResources().getDimension(R.dimen._10sdp), 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate means the data is reloaded each time the user
        // returns to this screen.
        getDetails();
    }

    private void getDetails() {
        // The reset runs before the network check, so being offline or getting a failed reply
        // leaves an empty list rather than a previous course's chapters.
        AppConstant.mCourseChapters = new ArrayList<>();
        if (NetUtils.isNetworkAvailable(this)) {
            ProcessDialog.start(this);
            // The school id defaults to an empty string when none is stored.
            new AppApiHelper().getCourseDetails(courseId, PrefHelper.getString(AppConstant.SCHOOL_ID, "")).subscribe(response -> {
                ProcessDialog.dismiss();
                // The response code is compared as the string "200", and the chapter list must
                // also be non-empty. A 200 reply with zero chapters shows the no-record label, and
                // so does any other code. A network error leaves the label as it was.
                if (response.getResponseCode().equals("200") && response.getCourse().getChapters().size() != 0) {
                    AppConstant.mCourseChapters = response.getCourse().getChapters();
                    // The adapter takes the course id from the reply, not from the intent.
                    ChapterFileCountListAdapter chapterFileCountListAdapter = new ChapterFileCountListAdapter(this, response.getCourse().getCourseId());
                    rvChapters.setLayoutManager(new LinearLayoutManager(this));
                    rvChapters.setAdapter(chapterFileCountListAdapter);
                    chapterFileCountListAdapter.notifyDataSetChanged();
                    // Calling this after the adapter is set replays the list's entry animation on
                    // every refetch.
                    rvChapters.scheduleLayoutAnimation();
                    tvNoRecordFound.setVisibility(View.GONE);
                } else {
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                }
            }, e -> {
                ProcessDialog.dismiss();
                MessageUtils.handleApiError(this, e);
            });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    private void setUpToolBar(String title) {
        mainToolbar.setTitle("");
        toolbarTitle.setText(title);
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


}
