/*
 * Connects the three text views of a course row to its holder's fields and releases them on
 * unbind. The constructor finds each view by id in the row view and assigns it. unbind nulls the
 * fields and the stored holder, and a second call throws instead of passing silently.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class OtherCoursesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherCoursesListAdapter.ViewHolder target;

  @UiThread
  public OtherCoursesListAdapter$ViewHolder_ViewBinding(OtherCoursesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view that is missing or has another type fails here, when the holder is created, rather
    // than later during binding.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCoursesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so any later unbind hits the check above.
    this.target = null;

    target.tvCourseName = null;
    target.tvCourseDescription = null;
    target.tvCategoryName = null;
  }
}
