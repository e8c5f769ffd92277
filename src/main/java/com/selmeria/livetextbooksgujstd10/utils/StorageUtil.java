package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /**
     * The device's primary storage, ending in the separator.
     */
    public static String getInternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * The root of the removable SD card, ending in the separator; the primary storage when there is none.
     */
    public static String getExternalStoragePath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null && dirs.length > 1 && dirs[1] != null) {
            String path = dirs[1].getAbsolutePath();
            int index = path.indexOf("/Android/");
            return (index > 0 ? path.substring(0, index) : path) + File.separator;
        }
        return getInternalStoragePath();
    }
}
