/*
 * Connects EditAcademicCourseActivity to its layout. The constructor looks up each annotated view
 * under the given root and assigns it to the activity's field. It also attaches click listeners to
 * the update and delete buttons, and both listeners forward the clicked view to onViewClicked.
 * unbind reverses this once, clearing the fields and listeners.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class EditAcademicCourseActivity_ViewBinding implements Unbinder {
  private EditAcademicCourseActivity target;

  private View view2131361931;

  private View view2131361934;

  public EditAcademicCourseActivity_ViewBinding(EditAcademicCourseActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditAcademicCourseActivity_ViewBinding(final EditAcademicCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, naming the
    // field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.tvCourseBmsDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_bms_detail, "field 'tvCourseBmsDetail'", TextView.class);
    target.etCourseName = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'etCourseName'", EditText.class);
    target.etCourseDescription = Utils.findRequiredViewAsType(source, R.id.et_course_description, "field 'etCourseDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    view2131361934 = view;
    // The debouncing listener drops a repeat click that lands before its reset is posted back, so
    // a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAcademicCourseActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mainToolbar = null;
    target.tvCourseBmsDetail = null;
    target.etCourseName = null;
    target.etCourseDescription = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
  }
}
