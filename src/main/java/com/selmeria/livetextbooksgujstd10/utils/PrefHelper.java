/*
 * Reads and writes app settings. Most methods use the shared MyApplication.myPref and write
 * through apply(), which calls Editor.apply found by reflection and falls back to commit. The URI,
 * path, download-id, data-path and memory-card methods use the given context's default shared
 * preferences instead, and commit synchronously. Doubles are stored as long bit patterns. Lists of
 * notifications and videos are stored as Gson JSON strings under keys the caller chooses.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.livetextbooksgujstd10.MyApplication;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class PrefHelper {
    /**
     * These keys are used only by the context-based methods that read and write the default shared
     * preferences.
     */
    private static final String DOWNLOAD_IDS = "DOWNLOAD_IDS";
    private static final String IS_SDCARD_SELECTED = "IS_SDCARD_SELECTED";
    private static final String URI = "URI";
    private static final String DATA_ACCCESS_PATH = "DATA_ACCCESS_PATH";

    /**
     * set String Preferences
     *
     * @param key
     *            : Key
     * @param value
     *            : Value
     */
    public static void setString(String key, String value) {
        // Each setter opens its own editor and writes at once, so every call is one separate
        // write.
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        editor.putString(key, value);
        apply(editor);
    }

    /**
     * Get String Preferences
     *
     * @param key
     *            : Key
     * @param defult
     *            : Default value
     */
    public static String getString(String key, String defult) {
        return MyApplication.myPref.getString(key, defult);
    }

    /**
     * set Integer Preferences
     *
     * @param key
     *            : Key
     * @param value
     *            : Value
     */
    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        editor.putInt(key, value);
        apply(editor);
    }

    /**
     * Get Integer preferences
     *
     * @param key
     *            : Key
     * @param defult
     *            : Default value
     */
    public static int getInt(String key, int defult) {
        return MyApplication.myPref.getInt(key, defult);
    }

    /**
     * Get boolean preferences
     *
     * @param key
     *            : Key
     * @param defult
     *            : Default value
     */
    public static boolean getBoolean(String key, boolean defult) {
        return MyApplication.myPref.getBoolean(key, defult);
    }

    /**
     * set boolean preferences
     *
     * @param key
     *            : Key
     * @param boolean1
     *            : Value
     */
    public static void setBoolean(String key, boolean boolean1) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        editor.putBoolean(key, boolean1);
        apply(editor);
    }

    /**
     * Get long preferences
     *
     * @param key : Key
     * @param defult : Default value
     */
    public static long getLong(String key, long defult) {
        return MyApplication.myPref.getLong(key, defult);
    }

    /**
     * set long preferences
     * @param key Key
     * @param val Value
     */
    public static void setLong(String key, long val) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        editor.putLong(key, val);
        apply(editor);
    }

    /**
     * Get Double Preferences
     *
     * @param key
     *            : Key
     * @param defult
     *            : Default value
     */
    public static double getDouble(String key, double defult) {
        // The default is turned into bits too, so a missing key gives back exactly the default
        // passed in.
        return Double.longBitsToDouble(
            MyApplication.myPref.getLong(key, Double.doubleToLongBits(defult))
        );
    }

    /**
     * set Double Preferences
     *
     * @param key
     *            : Key
     * @param lat
     *            : double value
     */
    public static void setDouble(String key, double lat) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        // Raw bits keep the exact value. Example: setDouble(k, 1.5) stores the 64-bit pattern of
        // 1.5, and getDouble(k, 0) rebuilds exactly 1.5.
        editor.putLong(key, Double.doubleToRawLongBits(lat));
        apply(editor);
    }

    /**
     * Delete a preference
     * @param key Key
     */
    public static void deletePreference(String key) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        editor.remove(key);
        apply(editor);
    }

    /**
     * A null or empty array does nothing. Each key gets its own editor, so each removal is written
     * separately.
     */
    public static void deletePreferences(String[] deleteKeys) {
        if(deleteKeys != null && deleteKeys.length > 0) {
            for(String key:deleteKeys) {
                SharedPreferences.Editor editor = MyApplication.myPref.edit();
                editor.remove(key);
                apply(editor);
            }
        }
    }

    /**
     * Removes every key stored in myPref.
     */
    public static void deleteAllPreferences() {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        editor.clear();
        apply(editor);
    }

    /**
     * Logs every entry, then removes each key whose name is not in exceptions. exceptions must be
     * non-null whenever the preferences hold any entry.
     */
    public static void deletePreferencesExcept(ArrayList<String> exceptions) {
        for (Map.Entry<String, ?> entry : MyApplication.myPref.getAll().entrySet()) {
            Log.d("map values", entry.getKey() + ": " +
                    entry.getValue().toString());

            if(!exceptions.contains(entry.getKey())){
                SharedPreferences.Editor editor = MyApplication.myPref.edit();
                editor.remove(entry.getKey());
                apply(editor);
            }
        }
    }

    /**
     * Looked up once when the class loads; stays null if Editor has no public apply method.
     */
    private static final Method sApplyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            // fall through
        }
        return null;
    }

    /**
     * Provide backward compatibility to
     * {@link SharedPreferences.Editor#apply()}.
     *
     * @param editor editor to apply or commit
     */
    public static void apply(SharedPreferences.Editor editor) {
        // If the reflective call fails, commit still writes the change, just synchronously.
        if (sApplyMethod != null) {
            try {
                sApplyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            }
        }
        editor.commit();
    }



    public static void setSharedPrefrenceUri(Context context, String value) {
        // commit finishes the write before the method returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(URI, value).commit();
    }

    public static Uri getSharedPrefrenceUri(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString(URI, "");

        // A missing or empty value gives null, never an empty Uri.
        if (TextUtils.isEmpty(path))
            return null;
        else
            return Uri.parse(path);
    }

    public final static void setActualPath(Context applicationContext, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(key, value).commit();
    }

    /**
     * Gives null for a missing key, unlike getStoreDataPath, which gives "".
     */
    public final static String getActualPath(Context applicationContext, String key) {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(key, null);
    }

    public static void saveDownloadIDs(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(DOWNLOAD_IDS, value).commit();
    }

    /**
     * Gives "" when nothing has been saved; the layout of the string is up to the callers.
     */
    public static String getDownloadIDs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(DOWNLOAD_IDS, "");
    }

    public final static void setStoreDataPath(Context applicationContext, String path) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString(DATA_ACCCESS_PATH, path).commit();
    }

    public final static String getStoreDataPath(Context applicationContext) {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(DATA_ACCCESS_PATH, "");
    }

    public static boolean isMemoryCardSelected(Context context) {
        // Defaults to false when the flag has never been set.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_SDCARD_SELECTED, false);
    }

    public static void setMemoryCardSelected(Context context,boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_SDCARD_SELECTED,value).commit();

    }

    /**
     * The list is stored as one JSON string. A null list is stored as "null", and reading it back
     * gives null.
     */
    public static void setNotificationListResponse(String key, ArrayList<GetActivateSSMIdListRes.Notifications> notificationListResponse) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        Gson gson = new Gson();

        editor.putString(key, gson.toJson(notificationListResponse));
        apply(editor);
    }

    /**
     * Gives null when the key is missing. The anonymous TypeToken keeps the element type, so the
     * items come back as Notifications objects rather than generic maps.
     */
    public static ArrayList<GetActivateSSMIdListRes.Notifications> getNotificationListResponse(String key) {
        Gson gson = new Gson();
        return gson.fromJson(MyApplication.myPref.getString(key, null),
                new TypeToken<ArrayList<GetActivateSSMIdListRes.Notifications>>(){}.getType());
    }


    /**
     * Same scheme as the notification list, applied to video entries.
     */
    public static void setTopicListResponse(String key, ArrayList<GetTopicListRes.Videos> topicListResponse) {
        SharedPreferences.Editor editor = MyApplication.myPref.edit();
        Gson gson = new Gson();

        editor.putString(key, gson.toJson(topicListResponse));
        apply(editor);
    }

    /**
     * Gives null for a missing key; the elements are rebuilt as Videos through the TypeToken.
     */
    public static ArrayList<GetTopicListRes.Videos> getTopicListResponse(String key) {
        Gson gson = new Gson();
        return gson.fromJson(MyApplication.myPref.getString(key, null),
                new TypeToken<ArrayList<GetTopicListRes.Videos>>(){}.getType());
    }
}
