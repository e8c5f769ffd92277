// Stand-in for Firebase Cloud Messaging (Google's servers cannot be reached): no messages arrive.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
    }
}
