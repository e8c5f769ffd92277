/*
 * Binds CoursesActivity's toolbar title, toolbar, tab layout and view pager to views found by id,
 * and nulls them on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView. Each lookup throws if its id is missing from the layout or its
 * view is not of the expected class.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selmeria.livetextbooksgujstd10.R;

public class CoursesActivity_ViewBinding implements Unbinder {
    private CoursesActivity target;

    public CoursesActivity_ViewBinding(CoursesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoursesActivity_ViewBinding(CoursesActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CoursesActivity target = this.target;
        // unbind can run only once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on its views.
        target.toolbarTitle = null;
        target.mainToolbar = null;
        target.tabLayout = null;
        target.mViewPager = null;
    }
}
