/*
 * Connects ProfileActivity's view fields to its layout: it finds each view by id under a root
 * view, checks its type and assigns it to the matching field. unbind later clears the stored
 * activity and every one of those fields, and it can run only once per binding.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The window's decor view is the default root, so every view in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailId, "field 'tvEmailId'", TextView.class);
    target.recyProgress = Utils.findRequiredViewAsType(source, R.id.recyProgress, "field 'recyProgress'", RecyclerView.class);
    target.ivEditPro = Utils.findRequiredViewAsType(source, R.id.ivEditPro, "field 'ivEditPro'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvMobileNo = null;
    target.tvSchoolName = null;
    target.tvEmailId = null;
    target.recyProgress = null;
    target.ivEditPro = null;
    target.ivUser = null;
    target.ivBack = null;
    target.llEmail = null;
  }
}
