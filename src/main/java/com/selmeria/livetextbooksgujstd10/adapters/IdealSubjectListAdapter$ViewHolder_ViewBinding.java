/*
 * Connects a subject-list row's views to its holder and later releases them. The constructor finds
 * the text view and the card inside the row view and assigns them to the holder's fields. unbind
 * clears both fields and the stored holder, and it rejects a second call.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

import me.grantland.widget.AutofitTextView;

public class IdealSubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdealSubjectListAdapter.ViewHolder target;

  @UiThread
  public IdealSubjectListAdapter$ViewHolder_ViewBinding(IdealSubjectListAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can find it later. unbind sets it back to null, which
    // marks the binding as cleared.
    this.target = target;

    // A required lookup throws when no view with this id exists in the row, so a layout missing
    // the view fails when the holder is created.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", AutofitTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdealSubjectListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.cardView = null;
  }
}
