/*
 * Binds the device list, remove button, OTP field and toolbar views into the activity from a root
 * view, and sends remove-button clicks to onViewClicked. The button view is kept in its own field,
 * so unbind can detach the click listener as well as null the activity's fields. The one-argument
 * constructor uses the window's decor view as the root, and unbind may run only once.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class LogoutDeviceActivity_ViewBinding implements Unbinder {
  private LogoutDeviceActivity target;

  private View btnRemoveView;

  @UiThread
  public LogoutDeviceActivity_ViewBinding(LogoutDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutDeviceActivity_ViewBinding(final LogoutDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    // The button is first fetched as a plain View, so one reference can be cast for the field,
    // kept for unbind and given the click listener. The description string names both uses in case
    // the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onViewClicked'");
    target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", Button.class);
    btnRemoveView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
    // normally call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.edtOTP = Utils.findRequiredViewAsType(source, R.id.edtOTP, "field 'edtOTP'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDeviceActivity target = this.target;
    // The cleared target serves as the already-unbound check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDevices = null;
    target.btnRemove = null;
    target.edtOTP = null;
    target.toolbarTitle = null;
    target.mainToolbar = null;

    // Detaching the listener removes the button's reference to the anonymous listener, which holds
    // the activity.
    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
