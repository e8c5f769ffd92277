/*
 * Holds an int user id and two version strings with plain accessors and no checks. With no
 * @SerializedName, Gson's default naming would key each value by its field name, e.g.
 * AppVersionCode.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class CheckAppVersionReq {
    private int iClassUserId;
    private String AppVersionCode;
    private String AppVersion;

    public int getiClassUserId() {
        return iClassUserId;
    }

    public void setiClassUserId(int iClassUserId) {
        this.iClassUserId = iClassUserId;
    }

    public String getAppVersionCode() {
        return AppVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        AppVersionCode = appVersionCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}
