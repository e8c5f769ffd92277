/*
 * Binds and unbinds the single CheckBox of a DeviceListAdapter row holder. The constructor finds
 * the view by id and stores it in the holder, and unbind clears that reference.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chkDevice = Utils.findRequiredViewAsType(source, R.id.chk_device, "field 'chkDevice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkDevice = null;
  }
}
