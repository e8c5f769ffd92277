/*
 * Wires ForgotPasswordActivity to its layout by finding each annotated view under a root view and
 * storing it in the activity's field. The OK button is both stored and given a click listener that
 * calls the no-argument onViewClicked. unbind clears all of this and can run only once.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.widgets.ShowHidePasswordEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view2131361911;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Binding against the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtOTP = Utils.findRequiredViewAsType(source, R.id.edtOTP, "field 'edtOTP'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", ShowHidePasswordEditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", ShowHidePasswordEditText.class);
    // The button is found once and then cast, so the same view serves the field and the listener,
    // and is kept in view2131361911 for unbind.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view2131361911 = view;
    // The debouncing listener ignores a repeated click arriving before its reset runs, so one
    // double tap doesn't send two changePassword requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mainToolbar = null;
    target.tvName = null;
    target.edtOTP = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.btnOk = null;
    target.tvMessage = null;

    // Removing the listener drops the button's reference back to the activity.
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
  }
}
