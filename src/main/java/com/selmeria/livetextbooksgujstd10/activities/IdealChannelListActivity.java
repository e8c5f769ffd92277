/*
 * Shows a two-tab pager of channel lists under a toolbar. The back icon closes the screen and the
 * notification icon opens NotificationListActivity. onCreate binds views and then builds the
 * pager.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.ViewPagerAdapter8;
import com.selmeria.livetextbooksgujstd10.fragments.IdealChannelListFragment;

public class IdealChannelListActivity extends BaseActivity {


    @BindView(R.id.iv_notification)
    protected ImageView ivNotification;
    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.toolbar_title)
    protected TextView tvToolbar;
    @BindView(R.id.tl_type)
    protected TabLayout tbType;
    @BindView(R.id.vp_type)
    protected ViewPager vpType;
    private ViewPagerAdapter8 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideal_channel_list);
        ButterKnife.bind(this);
        initialiseViews();
    }

    public void initialiseViews() {
        tvToolbar.setText("Ideal Channel List");
        setUpViewPager(vpType);
    }

    /**
     * Both tabs get a fresh IdealChannelListFragment created without arguments, so here only the
     * titles "Scheduled" and "Completed / Live" set them apart. setupWithViewPager runs after
     * setAdapter so the TabLayout builds its tabs from the adapter's pages.
     */
    private void setUpViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter8(getSupportFragmentManager());
        adapter.addFragment(new IdealChannelListFragment(), "Scheduled");
        adapter.addFragment(new IdealChannelListFragment(), "Completed / Live");
        viewPager.setAdapter(adapter);
        tbType.setupWithViewPager(vpType);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_notification})
    void onClickNotification() {
        startActivity(new Intent(this, NotificationListActivity.class));
    }
}
