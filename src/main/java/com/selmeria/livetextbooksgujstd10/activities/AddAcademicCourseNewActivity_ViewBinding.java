/*
 * Binds the activity's toolbar, five spinners and two text fields from a source view into its
 * fields, and routes clicks on the continue button to onViewClicked through a debouncing listener.
 * The one-argument constructor uses the window's decor view as the source. unbind clears the same
 * fields and the click listener, and a second unbind throws because target is already null.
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
import com.jaredrummler.materialspinner.MaterialSpinner;

public class AddAcademicCourseNewActivity_ViewBinding implements Unbinder {
    private AddAcademicCourseNewActivity target;

    /**
     * Holds the continue button so unbind can detach its listener.
     */
    private View view7f0a008a;

    public AddAcademicCourseNewActivity_ViewBinding(AddAcademicCourseNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAcademicCourseNewActivity_ViewBinding(final AddAcademicCourseNewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is absent or the view has another type; the
        // quoted text names the field in that failure.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
        target.spinnerBoard = Utils.findRequiredViewAsType(source, R.id.spinnerBoard, "field 'spinnerBoard'", MaterialSpinner.class);
        target.spinnerMedium = Utils.findRequiredViewAsType(source, R.id.spinnerMedium, "field 'spinnerMedium'", MaterialSpinner.class);
        target.spinnerStandard = Utils.findRequiredViewAsType(source, R.id.spinnerStandard, "field 'spinnerStandard'", MaterialSpinner.class);
        target.spinnerSemester = Utils.findRequiredViewAsType(source, R.id.spinnerSemester, "field 'spinnerSemester'", MaterialSpinner.class);
        target.spinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinnerSubject, "field 'spinnerSubject'", MaterialSpinner.class);
        target.etCourseName = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'etCourseName'", EditText.class);
        target.etCourseDescription = Utils.findRequiredViewAsType(source, R.id.et_course_description, "field 'etCourseDescription'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
        view7f0a008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddAcademicCourseNewActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so only the first
        // unbind proceeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mainToolbar = null;
        target.spinnerBoard = null;
        target.spinnerMedium = null;
        target.spinnerStandard = null;
        target.spinnerSemester = null;
        target.spinnerSubject = null;
        target.etCourseName = null;
        target.etCourseDescription = null;

        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
