/*
 * Static shortcuts that show and hide the one shared CustomDialog; start and dismiss act on the
 * same instance.
 */
package com.selmeria.livetextbooksgujstd10.widgets;

import android.content.Context;

import com.selmeria.livetextbooksgujstd10.utils.CustomDialog;

public class ProcessDialog {

    public static void start(Context context) {
        CustomDialog.getInstance().show(context, false);
    }

    public static void dismiss() {
        CustomDialog.getInstance().hide();
    }
}
