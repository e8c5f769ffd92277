/*
 * Helpers shared by the screens: a connectivity check that toasts when offline, analytics events,
 * a trimmed string lookup, the wlan0 MAC address, YouTube link parsing and thumbnails, keyboard
 * hiding and duration formatting. Instance methods go through a lazily created singleton; the rest
 * are static and keep no state apart from the compiled id pattern.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selmeria.livetextbooksgujstd10.MyApplication;
import com.selmeria.livetextbooksgujstd10.R;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static Utils utils;
    /**
     * Captures the 11-character id that follows youtu.be/, a v= query parameter or /embed/.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/)([A-Za-z0-9_-]{11})");

    /**
     * Synchronized so concurrent first calls still share one instance.
     */
    public static synchronized Utils getInstance() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * Shows the no-connection message when the device is offline.
     */
    public boolean checkInternetConnection(Activity activity) {
        // Online gives true with no message; offline shows the toast and gives false.
        if (NetUtils.isNetworkAvailable(activity)) {
            return true;
        }
        ToastHelper.getInstance().showToast(activity, activity.getString(R.string.no_internet_connection_messgae));
        return false;
    }

    public static void AddEventsAnalyticsOnFirebase(String userId, String label, String action, String event) {
        // Does nothing until MyApplication's analytics instance is set.
        if (MyApplication.mFirebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // User id, label and action travel as string parameters of the event named by event.
        bundle.putString("user_id", userId);
        bundle.putString("label", label);
        bundle.putString("action", action);
        MyApplication.mFirebaseAnalytics.logEvent(event, bundle);
    }

    public static boolean checkIfExists(String[] values, String value) {
        for (String item : values) {
            // Both sides are trimmed, so " abc " matches "abc"; a null entry or value throws.
            if (item.trim().equals(value.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The MAC address of the wlan0 interface, or "" when the device does not give it.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Skips every interface but wlan0, and wlan0 too when it gives no hardware
                // address.
                if (!nif.getName().equalsIgnoreCase("wlan0") || nif.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder res = new StringBuilder();
                for (byte b : nif.getHardwareAddress()) {
                    // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A and
                    // 0x1B give "0A:1B:".
                    res.append(String.format("%02X:", b));
                }
                if (res.length() > 0) {
                    // Drops the trailing colon, so "0A:1B:" becomes "0A:1B".
                    res.deleteCharAt(res.length() - 1);
                }
                return res.toString();
            }
        } catch (Exception ex) {
            // Any failure while listing interfaces falls through to "".
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * The video id of a youtu.be/ID or watch?v=ID link, or "" when the link holds none.
     */
    public static String getVideoIdFromYoutubeUrl(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static String getYoutubeThumbnail(String id) {
        // The id is not checked; an empty one still yields a URL, with an empty path segment.
        return "https://img.youtube.com/vi/" + id + "/0.jpg";
    }

    public static boolean isYoutubeUrl(String url) {
        // Needs both a YouTube host name and an extractable id, so a youtube.com page link with no
        // id is false.
        return url != null && (url.contains("youtube.com") || url.contains("youtu.be")) && !getVideoIdFromYoutubeUrl(url).isEmpty();
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the soft keyboard tied to the view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A duration in milliseconds as "h:mm:ss", or "m:ss" under an hour.
     */
    public static String myTime(long ms) {
        // Example: 3,725,000 ms is 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, giving "1:02:05";
        // 65,000 ms gives "1:05".
        long hours = TimeUnit.MILLISECONDS.toHours(ms);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
