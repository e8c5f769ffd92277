/*
 * Shows short toasts through one lazily created shared instance; getInstance is synchronized, so
 * concurrent first calls still create only one.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    private static ToastHelper toastHelper;

    public static synchronized ToastHelper getInstance() {
        if (toastHelper == null) {
            toastHelper = new ToastHelper();
        }
        return toastHelper;
    }

    public void showToast(Context context, String message) {
        // A null context skips the toast instead of failing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
