package com.selmeria.livetextbooksgujstd10;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.api.RestClient1;
import com.selmeria.livetextbooksgujstd10.api.RestClient6;
import com.selmeria.livetextbooksgujstd10.api.RestClient8;
import com.selmeria.livetextbooksgujstd10.database.DBQuery;
import com.selmeria.registration.BaseLicenseApplication;
import com.selmeria.registration.ElearningExceptions;
import com.selmeria.registration.LicenceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * getInstance returns null until onCreate has assigned mInstance.
 */
public class MyApplication extends BaseLicenseApplication {

    public static final String TAG = MyApplication.class.getSimpleName();
    private static MyApplication mInstance;
    public static SharedPreferences myPref;
    RestClient restClient;
    RestClient1 restClient1;
    RestClient6 restClient6;
    RestClient8 restClient8;
    public static String SEL_STANDARD;
    public static String SEL_SUBJECT;
    public static String SEL_SEMESTER;
    public static String SEL_CHAPTER;
    public static boolean DISABLE_FRAGMENT_ANIMATION = false;

    public static FirebaseAnalytics mFirebaseAnalytics;
    private RequestQueue mRequestQueue;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        mInstance = this;

        restClient = new RestClient(this, "");
        restClient1 = new RestClient1(this, "");
        restClient6 = new RestClient6(this, "");
        restClient8 = new RestClient8(this, "");

        // This uses mInstance, so it must run after the assignment above.
        myPref = PreferenceManager.getDefaultSharedPreferences(mInstance);

        DBQuery dbQuery = new DBQuery(this);
        // The database is prepared once at startup and the connection is closed straight away.
        dbQuery.createDatabase();
        dbQuery.close();

        // Allows up to five minutes per connect, read and write, and uses HTTP/1.1 only.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
    }

    public RestClient getRestClient() {
        return restClient;
    }

    public RestClient1 getRestClient1() {
        return restClient1;
    }

    public RestClient6 getRestClient6() {
        return restClient6;
    }

    public RestClient8 getRestClient8() {
        return restClient8;
    }


    public ArrayList<Integer> registeredStandard;

    @Override
    public void initLicences(int userId, int bookID) throws ElearningExceptions {
        // The superclass fills licences, which the loop below reads.
        super.initLicences(userId, bookID);
        if (registeredStandard != null) {
            registeredStandard.clear();
        } else {
            registeredStandard = new ArrayList<>();
        }
        registeredStandard = new ArrayList<>();
        if (licences != null) {
            for (LicenceInformation information : licences) {
                String standards = information.getSubject_id();
                // Subject ids are comma-separated. For example, "10,11,x" yields 10 and 11; " 12"
                // is dropped because a space is not a digit. A digit run too long for an int makes
                // parseInt throw.
                String[] standardArr = standards.split(",");
                for (String standard : standardArr) {
                    if (standard.trim().length() > 0 && TextUtils.isDigitsOnly(standard)) {
                        registeredStandard.add(Integer.parseInt(standard));
                    }
                }
            }
        }
    }

    /**
     * The queue is created on first use, with the application context.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Volley Add to request queue function
     *
     * @param tag tag for the request; the default tag is used when empty
     */

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Always uses the default tag, so cancelPendingRequests(TAG) also cancels these requests.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Does nothing if no request was ever queued.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public static final class AppBroadCastActions {
        public static final String ACTION_IDEL_BROADCAST = "com_selmeria_assessment_ldel_local_broadcast";
    }

}
