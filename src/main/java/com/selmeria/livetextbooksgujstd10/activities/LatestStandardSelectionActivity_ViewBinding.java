/*
 * Binds four views of the course selection screen into the activity's fields from a root view: the
 * toolbar title, the toolbar, the tab layout and the pager. unbind releases all four. The
 * single-argument constructor takes the window's decor view as the root.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.livetextbooksgujstd10.R;

public class LatestStandardSelectionActivity_ViewBinding implements Unbinder {
  private LatestStandardSelectionActivity target;

  @UiThread
  public LatestStandardSelectionActivity_ViewBinding(LatestStandardSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestStandardSelectionActivity_ViewBinding(LatestStandardSelectionActivity target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup fail rather than leave the field
    // null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestStandardSelectionActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference that this check
    // relies on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbarTitle = null;
    target.mainToolbar = null;
    target.mTabLayout = null;
    target.viewPager = null;
  }
}
