/*
 * Request body with a standard id, a user id and an Android value, all Strings. Since there are no
 * annotations, their JSON keys are the field names StdId, UserId and Android.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class PackagesListReq {

    private String StdId;
    private String UserId;
    private String Android;

    public String getAndroid() {
        return Android;
    }

    public void setAndroid(String android) {
        Android = android;
    }

    public String getStdId() {
        return StdId;
    }

    public void setStdId(String stdId) {
        StdId = stdId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
