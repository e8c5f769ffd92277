/*
 * Receives a version-check reply parsed by Gson, with each field bound to the JSON key named in
 * its @SerializedName, alongside whatever BaseModel adds. A field keeps its Java default when its
 * key is absent, so a missing UpdateAvailable reads false.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class CheckAppVersionRes extends BaseModel{
    @SerializedName("UpdateAvailable")
    private boolean UpdateAvailable;
    @SerializedName("AppVersionCode")
    private String AppVersionCode;
    @SerializedName("UpdateMessage")
    private String UpdateMessage;
    @SerializedName("Description")
    private String Description;
    @SerializedName("AppVersion")
    private String AppVersion;
    @SerializedName("AppLocation")
    private String AppLocation;

    public boolean isUpdateAvailable() {
        return UpdateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        UpdateAvailable = updateAvailable;
    }

    public String getAppVersionCode() {
        return AppVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        AppVersionCode = appVersionCode;
    }

    public String getUpdateMessage() {
        return UpdateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        UpdateMessage = updateMessage;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getAppLocation() {
        return AppLocation;
    }

    public void setAppLocation(String appLocation) {
        AppLocation = appLocation;
    }
}
