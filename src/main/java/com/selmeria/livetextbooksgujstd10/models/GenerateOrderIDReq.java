/*
 * Request body naming the user, the package and a version, all as strings. With no
 * @SerializedName, Gson uses the field names, capitalised as written, as the JSON keys.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GenerateOrderIDReq {
    private String Userid;
    private String Packageid;
    private String Version;

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public String getPackageid() {
        return Packageid;
    }

    public void setPackageid(String packageid) {
        Packageid = packageid;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
