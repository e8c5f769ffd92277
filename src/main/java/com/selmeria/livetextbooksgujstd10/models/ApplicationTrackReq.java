/*
 * Request payload carrying a device token, a package name and an app version, filled through
 * setters. Without @SerializedName annotations, Gson uses the field names as JSON keys, so
 * Device_Token, packagename and AppVersion must keep their differing case.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class ApplicationTrackReq {

    private String Device_Token;
    private String packagename;
    private String AppVersion;

    public String getDevice_Token() {
        return Device_Token;
    }

    public void setDevice_Token(String Device_Token) {
        this.Device_Token = Device_Token;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }
}
