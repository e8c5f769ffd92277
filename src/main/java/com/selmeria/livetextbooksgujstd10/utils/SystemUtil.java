/*
 * Answers API-level questions: each method is true when the device runs at least Lollipop or
 * KitKat respectively.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.os.Build;

public class SystemUtil {

    public static boolean isAndroid5() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
