/*
 * Binds CourseDetailsActivity's four view fields to views found by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so it needs the content view to
 * be set first. rv_chapters must be an AnimatedRecyclerView in the layout, because
 * findRequiredViewAsType throws on a missing id or a view of another type.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.widgets.AnimatedRecyclerView;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    private CourseDetailsActivity target;

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
        target.rvChapters = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'rvChapters'", AnimatedRecyclerView.class);
        target.tvNoRecordFound = Utils.findRequiredViewAsType(source, R.id.tv_no_record_found, "field 'tvNoRecordFound'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbarTitle = null;
        target.mainToolbar = null;
        target.rvChapters = null;
        target.tvNoRecordFound = null;
    }
}
