/*
 * Connects the eight views of a FileListAdapter row to its holder and releases them again. The
 * constructor finds each view by its id in the row's root view and casts it to the declared widget
 * type. findRequiredViewAsType fails with an error that names the field if an id is missing from
 * the layout. unbind sets every reference to null, so the holder no longer keeps the row's views
 * alive.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class FileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileListAdapter.ViewHolder target;

  public FileListAdapter$ViewHolder_ViewBinding(FileListAdapter.ViewHolder target, View source) {
    this.target = target;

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
  public void unbind() {
    FileListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding. A repeat call throws because target is cleared just
    // below.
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
