// Stand-in for Fast Android Networking's Rx2AndroidNetworking (library not served): requests run on OkHttp.
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {

    public static Rx2ANRequest.Builder get(String url) {
        return new Rx2ANRequest.Builder("GET", url);
    }

    public static Rx2ANRequest.Builder post(String url) {
        return new Rx2ANRequest.Builder("POST", url);
    }
}
