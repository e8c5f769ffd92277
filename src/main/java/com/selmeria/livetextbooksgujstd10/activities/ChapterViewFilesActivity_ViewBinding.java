/*
 * Binds ChapterViewFilesActivity's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * run before it. findRequiredViewAsType throws if an id is missing from the layout or its view has
 * a different type.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class ChapterViewFilesActivity_ViewBinding implements Unbinder {
    private ChapterViewFilesActivity target;

    public ChapterViewFilesActivity_ViewBinding(ChapterViewFilesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChapterViewFilesActivity_ViewBinding(ChapterViewFilesActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
        target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChapterViewFilesActivity target = this.target;
        // unbind works once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.toolbarTitle = null;
        target.mainToolbar = null;
        target.rvFiles = null;
    }
}
