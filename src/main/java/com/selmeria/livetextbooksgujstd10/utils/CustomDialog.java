/*
 * A lazily created singleton holds at most one ProgressDialog at a time. show first hides any
 * dialog already open and then opens a new one on the given context; hide dismisses it and drops
 * the reference. Dialogs are UI objects, so both calls belong on the main thread.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog of the app; widgets.ProcessDialog shows the same one.
 */
public class CustomDialog {

    private static CustomDialog customDialog;
    private ProgressDialog progressDialog;

    public static synchronized CustomDialog getInstance() {
        if (customDialog == null) {
            customDialog = new CustomDialog();
        }
        return customDialog;
    }

    public void show(Context context, boolean cancelable) {
        hide();
        // A finishing activity is skipped, so no dialog is attached to a window that is going
        // away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void hide() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reference is cleared even when dismiss threw, so the old activity's dialog is not
        // kept.
        progressDialog = null;
    }
}
