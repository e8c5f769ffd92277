/*
 * Connects the views of the add-other-course screen to fields of AddOtherCourseActivity and sends
 * clicks on the continue button to its onViewClicked method. The constructor looks up each view by
 * id under the given root, and Utils throws if a view is absent or has a different type. unbind
 * later clears every field and the click listener. It can run only once after binding, because a
 * second call throws.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class AddOtherCourseActivity_ViewBinding implements Unbinder {
  private AddOtherCourseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the continue button.
   */
  private View view7f0a008a;

  @UiThread
  public AddOtherCourseActivity_ViewBinding(AddOtherCourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOtherCourseActivity_ViewBinding(final AddOtherCourseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", MaterialSpinner.class);
    target.etCourseName = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'etCourseName'", EditText.class);
    target.etCourseDescription = Utils.findRequiredViewAsType(source, R.id.et_course_description, "field 'etCourseDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    view7f0a008a = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid taps call onViewClicked once.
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
    AddOtherCourseActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mainToolbar = null;
    target.spinnerCategory = null;
    target.etCourseName = null;
    target.etCourseDescription = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
