package com.selmeria.livetextbooksgujstd10.utils;

import android.util.Log;

public class Applog {

    /**
     * A compile-time constant, so both methods always log while it is true.
     */
    public static final boolean isDebug = true;

    /**
     * The empty-string prefix turns a null message into the text "null", here and in Error.
     */
    public static final void Log(String tag, String message)
    {
        if (isDebug)
            Log.i(tag, "" + message);
    }

    public static final void Error(String tag, String message)
    {
        if (isDebug)
            Log.e(tag, "" + message);
    }
}
