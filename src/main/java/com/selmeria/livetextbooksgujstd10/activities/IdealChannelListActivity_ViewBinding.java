/*
 * Binds IdealChannelListActivity's toolbar title, tab layout and pager views from a root view. It
 * also hooks the back and notification icons to their handlers. unbind undoes this once.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.livetextbooksgujstd10.R;

public class IdealChannelListActivity_ViewBinding implements Unbinder {
  private IdealChannelListActivity target;

  private View view2131362185;

  private View view2131362145;

  public IdealChannelListActivity_ViewBinding(IdealChannelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdealChannelListActivity_ViewBinding(final IdealChannelListActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbar'", TextView.class);
    // The notification icon is stored in the activity and its listener calls onClickNotification;
    // the view is kept in view2131362185 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClickNotification'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view2131362185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    // The back icon passes the clicked view to onViewClicked, which switches on its id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131362145 = view;
    // Debouncing drops a second tap that arrives before its reset runs, so finish runs once per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are bound without listeners; the activity links them itself in
    // setUpViewPager.
    target.tbType = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'tbType'", TabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IdealChannelListActivity target = this.target;
    // target is nulled first, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbar = null;
    target.ivNotification = null;
    target.ivBack = null;
    target.tbType = null;
    target.vpType = null;

    // Detaching both listeners means the icons no longer refer to the activity.
    view2131362185.setOnClickListener(null);
    view2131362185 = null;
    view2131362145.setOnClickListener(null);
    view2131362145 = null;
  }
}
