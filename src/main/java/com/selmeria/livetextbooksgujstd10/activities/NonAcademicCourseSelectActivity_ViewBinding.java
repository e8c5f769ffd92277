/*
 * Connects NonAcademicCourseSelectActivity's annotated fields to views found under its window's
 * decor view, and routes btn_continue clicks to onViewClicked through a DebouncingOnClickListener.
 * Each lookup is required, so a missing or wrongly typed view fails at binding time, with the
 * quoted field or method name in the error. unbind reverses this once: it nulls the fields and
 * detaches the click listener, and a second call throws.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class NonAcademicCourseSelectActivity_ViewBinding implements Unbinder {
    private NonAcademicCourseSelectActivity target;

    /**
     * Holds the continue button so unbind can remove its listener.
     */
    private View view7f0a008a;

    @UiThread
    public NonAcademicCourseSelectActivity_ViewBinding(NonAcademicCourseSelectActivity target) {
        // With no explicit root, views are searched from the activity's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NonAcademicCourseSelectActivity_ViewBinding(final NonAcademicCourseSelectActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
        target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", MaterialSpinner.class);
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
    @CallSuper
    public void unbind() {
        NonAcademicCourseSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mainToolbar = null;
        target.spinnerCategory = null;

        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
