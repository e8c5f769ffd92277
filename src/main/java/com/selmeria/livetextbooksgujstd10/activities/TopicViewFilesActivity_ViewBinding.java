/*
 * Connects TopicViewFilesActivity's annotated fields to its layout views and routes back-button
 * clicks to onViewClicked; unbind clears these links.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class TopicViewFilesActivity_ViewBinding implements Unbinder {
  private TopicViewFilesActivity target;

  private View view7f0a0161;

  /**
   * Searches for the views from the window's decor view.
   */
  public TopicViewFilesActivity_ViewBinding(TopicViewFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicViewFilesActivity_ViewBinding(final TopicViewFilesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener from this view.
    view7f0a0161 = view;
    // Debouncing drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopicViewFilesActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvFiles = null;
    target.toolbarSubtitle = null;

    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
  }
}
