/*
 * Shows courses in tabs: a ViewPager filled by CoursePagerAdapter, with a TabLayout that takes its
 * tabs from the pager. The adapter must be set before setupWithViewPager so the tabs are created
 * from its pages.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.CoursePagerAdapter;

public class CoursesActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        ButterKnife.bind(this);
        setUpToolBar();
        // The pages are fragments managed by this activity's support fragment manager.
        mViewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager()
        ));
        tabLayout.setupWithViewPager(mViewPager);
    }

    private void setUpToolBar() {
        mainToolbar.setTitle("");
        // The title is fixed text, not taken from the intent.
        toolbarTitle.setText("Course List");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
