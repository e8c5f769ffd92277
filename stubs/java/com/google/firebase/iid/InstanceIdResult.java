// Stand-in for Firebase Instance ID's InstanceIdResult (Google's servers cannot be reached).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
