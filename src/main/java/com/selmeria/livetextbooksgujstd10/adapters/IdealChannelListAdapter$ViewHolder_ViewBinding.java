/*
 * Fills the channel-name text and the clickable row layout of an IdealChannelListAdapter holder
 * from a row view, and clears both on unbind. Each lookup fails with an error that names the field
 * if the id is missing from the layout. Unbinding a second time throws because target is already
 * null.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class IdealChannelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdealChannelListAdapter.ViewHolder target;

  public IdealChannelListAdapter$ViewHolder_ViewBinding(IdealChannelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.llMyOrderItem = Utils.findRequiredViewAsType(source, R.id.llMyOrderItem, "field 'llMyOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdealChannelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelName = null;
    target.llMyOrderItem = null;
  }
}
