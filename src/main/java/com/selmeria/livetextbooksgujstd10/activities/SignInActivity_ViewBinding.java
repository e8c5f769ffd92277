/*
 * Connects SignInActivity's fields for the password, captcha, terms checkbox and user-type
 * controls to the laid-out views. It routes taps on the next button and on the three user-type
 * labels to the activity's onViewClicked. The next button calls the no-argument overload, while
 * the student, parent and teacher labels pass the tapped view. unbind clears the fields, detaches
 * those four listeners, and throws if called a second time.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.widgets.ShowHidePasswordEditText;

/**
 * Views with click listeners are kept in the private fields below so unbind can detach them,
 * because each listener captures target.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View btnNextView;

  private View tvStudentView;

  private View tvParentView;

  private View tvTeacherView;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Several resource ids differ from the field names they fill: et_password fills etPassword, and
   * register_chk_termsAndPolicy fills mChkTermsAndPP. Renaming an id means editing the matching
   * lookup here. A missing id or a wrong view class throws during construction.
   */
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.txtpassword = Utils.findRequiredViewAsType(source, R.id.txtpassword, "field 'txtpassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ShowHidePasswordEditText.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    // Debounced, and it calls the no-argument handler, so the next button's handling does not
    // depend on which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onViewClicked'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    tvStudentView = view;
    // The three user-type labels share one handler, which receives the tapped view; that view is
    // the only value telling them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parent, "field 'tvParent' and method 'onViewClicked'");
    target.tvParent = Utils.castView(view, R.id.tv_parent, "field 'tvParent'", TextView.class);
    tvParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain fields with no listener, so unbind has nothing more to detach
    // for them.
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    target.tvTermsPolicy = Utils.findRequiredViewAsType(source, R.id.tv_termsPolicy, "field 'tvTermsPolicy'", TextView.class);
    target.imgCaptcha = Utils.findRequiredViewAsType(source, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edtCaptcha, "field 'edtCaptcha'", EditText.class);
    target.mChkTermsAndPP = Utils.findRequiredViewAsType(source, R.id.register_chk_termsAndPolicy, "field 'mChkTermsAndPP'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind throws instead of touching the cleared views.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtpassword = null;
    target.etPassword = null;
    target.llDetails = null;
    target.tvForgotPassword = null;
    target.btnNext = null;
    target.tvUserType = null;
    target.tvStudent = null;
    target.tvParent = null;
    target.tvTeacher = null;
    target.llUserType = null;
    target.tvTermsPolicy = null;
    target.imgCaptcha = null;
    target.edtCaptcha = null;
    target.mChkTermsAndPP = null;

    // Listeners come off before the references are dropped, so the views stop forwarding taps to
    // the released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
    tvParentView.setOnClickListener(null);
    tvParentView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
  }
}
