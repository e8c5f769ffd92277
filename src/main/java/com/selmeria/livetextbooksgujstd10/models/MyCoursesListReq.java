/*
 * Request fields for a course-list call. There are no annotations, so a name-based serializer
 * writes the keys exactly as the capitalised field names, for example ClientIP and BMSId.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class MyCoursesListReq {

    /**
     * UserId is a String here but an int in GetViewedVideosListReq, so the same user id needs
     * converting between the two requests.
     */
    private String UserId;
    private String ClientIP;
    private int BMSId;
    /**
     * Android and LogStatus are plain Strings, and nothing here limits what values they take.
     */
    private String Android;
    private String LogStatus;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getClientIP() {
        return ClientIP;
    }

    public void setClientIP(String clientIP) {
        ClientIP = clientIP;
    }

    public int getBMSId() {
        return BMSId;
    }

    public void setBMSId(int BMSId) {
        this.BMSId = BMSId;
    }

    public String getAndroid() {
        return Android;
    }

    public void setAndroid(String android) {
        Android = android;
    }

    public String getLogStatus() {
        return LogStatus;
    }

    public void setLogStatus(String logStatus) {
        LogStatus = logStatus;
    }
}
