/*
 * Assigns the four views of a course row to the matching fields of
 * AcademicCoursesListAdapter.ViewHolder, and clears them on unbind.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class AcademicCoursesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcademicCoursesListAdapter.ViewHolder target;

  @UiThread
  public AcademicCoursesListAdapter$ViewHolder_ViewBinding(AcademicCoursesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, naming the field in the
    // message.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademicCoursesListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvCourseName = null;
    target.tvCourseDescription = null;
    target.tvDetails = null;
    target.ivEdit = null;
  }
}
