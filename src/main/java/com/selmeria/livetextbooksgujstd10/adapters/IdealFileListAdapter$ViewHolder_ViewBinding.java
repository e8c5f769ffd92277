/*
 * Looks up each view of a file row by its resource ID and stores it in the matching field of an
 * IdealFileListAdapter.ViewHolder. unbind later clears those same fields. The constructor runs
 * once per holder, from ButterKnife.bind in the holder's constructor, and unbind succeeds only
 * once per binding.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class IdealFileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdealFileListAdapter.ViewHolder target;

  @UiThread
  public IdealFileListAdapter$ViewHolder_ViewBinding(IdealFileListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the ID is missing from the row layout
    // or the view has another type, so a layout mismatch shows up as soon as a holder is created.
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.flFile = Utils.findRequiredViewAsType(source, R.id.fl_file, "field 'flFile'", FrameLayout.class);
    target.tvDiscription = Utils.findRequiredViewAsType(source, R.id.tv_discription, "field 'tvDiscription'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvAddedBySchool = Utils.findRequiredViewAsType(source, R.id.tv_added_by_school, "field 'tvAddedBySchool'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.llDownload, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdealFileListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFile = null;
    target.ivPlay = null;
    target.flFile = null;
    target.tvDiscription = null;
    target.ivDelete = null;
    target.tvAddedBySchool = null;
    target.llShare = null;
    target.llDownload = null;
  }
}
