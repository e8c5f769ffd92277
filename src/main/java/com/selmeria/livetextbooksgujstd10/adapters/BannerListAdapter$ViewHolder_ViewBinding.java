/*
 * Assigns the banner image view of a row to BannerListAdapter.ViewHolder, and clears it on unbind.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class BannerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerListAdapter.ViewHolder target;

  @UiThread
  public BannerListAdapter$ViewHolder_ViewBinding(BannerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming ivBanner, when the id is missing or the view is not an ImageView.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerListAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
