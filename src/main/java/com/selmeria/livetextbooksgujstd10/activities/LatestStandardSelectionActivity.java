/*
 * Lets the user choose a course from tabs loaded from the server. onCreate first sets up the
 * toolbar and keeps tabs and pages in step in both directions. setCourseTabLayout then fetches the
 * course list and adds one tab per course, labelled with its course name. The pager is backed by
 * an IdealCourseFragmentAdapter sized to the tab count. A progress dialog covers the request, and
 * a non-200 response shows the server's message. Without a network, only a toast appears and no
 * tabs are created.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.Transformations.ZoomOutTransformation;
import com.selmeria.livetextbooksgujstd10.adapters.IdealCourseFragmentAdapter;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

public class LatestStandardSelectionActivity extends AppCompatActivity {
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_standard_selection);
        ButterKnife.bind(this);
        setUpToolBar();
        // Swiping pages updates the selected tab through this listener, while the tab listener
        // below moves the pager when a tab is tapped. Both are needed to keep the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setCourseTabLayout();
    }

    private void setUpToolBar()
    {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Select Your Course");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow finishes the activity directly instead of going through onBackPressed.
        mainToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setCourseTabLayout() {
        if (NetUtils.isNetworkAvailable(this)) {
            ProcessDialog.start(this);
            AppApiHelper appApiHelper = new AppApiHelper();
            // Both the success and the error callback dismiss the progress dialog before doing
            // anything else.
            appApiHelper.getIdealCourse().subscribe(res -> {
                ProcessDialog.dismiss();
                if (res.getResponseCode() == 200) {
                    // Tabs are added in the order of the returned list, so tab i matches course i
                    // in the list handed to the adapter.
                    for (int i = 0; i < res.getIdealCourse().size(); i++) {
                        mTabLayout.addTab(mTabLayout.newTab().setText(res.getIdealCourse().get(i).getCourseName()));
                    }
                    // The tab count is read after the loop. For example, three returned courses
                    // give the adapter a count of 3 along with the same list.
                    IdealCourseFragmentAdapter mpageAdapter = new IdealCourseFragmentAdapter(getSupportFragmentManager(), mTabLayout.getTabCount()
                            , res.getIdealCourse());
                    viewPager.setAdapter(mpageAdapter);
                    // Passing true draws pages in reverse order while the ZoomOutTransformation is
                    // applied.
                    viewPager.setPageTransformer(true, new ZoomOutTransformation());
                    viewPager.setCurrentItem(0);
                } else {
                    Toast.makeText(LatestStandardSelectionActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }, throwable -> {
                // Errors close the dialog and are shown through the shared API error handler.
                ProcessDialog.dismiss();
                MessageUtils.handleApiError(this, throwable);
            });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

}
