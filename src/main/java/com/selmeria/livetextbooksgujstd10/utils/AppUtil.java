/*
 * Builds, once at class load, an absolute folder path under external storage that ends in a
 * separator.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.os.Environment;

import java.io.File;

public class AppUtil {
    public static final String PICTURE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "IDealSalesBill" + File.separator;

}
