// Stand-in for Fast Android Networking's AndroidNetworking (library not served): keeps the OkHttp client
// that the Rx2AndroidNetworking stand-in makes its calls with.
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client;

    public static synchronized void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
