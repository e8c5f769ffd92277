// Stand-in for Firebase Remote Config (Google's servers cannot be reached): serves the defaults the app
// sets from its defaults XML resource; fetch finds nothing new.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the XML defaults are served: settings are dropped, fetchAndActivate always reports false
 * without fetching, and a key with no default gives an empty string.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a {@code <defaultsMap><entry><key/><value/></entry>...} XML resource of the application. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            // Like the real library, which finds the application's context on its own.
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            Map<String, String> read = new HashMap<>();
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
            parser.close();
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(read);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? "" : value;
        }
    }
}
