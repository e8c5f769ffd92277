/*
 * Connects a Dash2Activity to its layout: the constructor stores the bottom navigation view in the
 * activity's field and gives the account row a debounced click listener that calls onViewClicked,
 * and unbind undoes both. The one-argument form searches the window's decor view, so the content
 * view must already be set.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selmeria.livetextbooksgujstd10.R;

public class Dash2Activity_ViewBinding implements Unbinder {
  private Dash2Activity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View rlMyAccountView;

  @UiThread
  public Dash2Activity_ViewBinding(Dash2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dash2Activity_ViewBinding(final Dash2Activity target, View source) {
    this.target = target;

    View view;
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_account, "method 'onViewClicked'");
    rlMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dash2Activity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;

    rlMyAccountView.setOnClickListener(null);
    rlMyAccountView = null;
  }
}
