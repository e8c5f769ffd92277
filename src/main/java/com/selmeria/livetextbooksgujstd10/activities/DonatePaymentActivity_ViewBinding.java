/*
 * Connects a DonatePaymentActivity to its layout: the constructor fills the activity's five view
 * fields and gives the back icon and Pay Now button debounced click listeners that both call the
 * activity's onClick, which tells them apart by view id. unbind clears the fields and listeners
 * and may run only once. The one-argument form searches the window's decor view, so the content
 * view must be set first.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selmeria.livetextbooksgujstd10.R;

public class DonatePaymentActivity_ViewBinding implements Unbinder {
  private DonatePaymentActivity target;

  private View ivBackView;

  private View btnPayNowView;

  @UiThread
  public DonatePaymentActivity_ViewBinding(DonatePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonatePaymentActivity_ViewBinding(final DonatePaymentActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'onClick'");
    target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonatePaymentActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.edtAmount = null;
    target.textInputLayout = null;
    target.btnPayNow = null;

    // Removing the listeners drops the views' references to the activity captured by the click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
