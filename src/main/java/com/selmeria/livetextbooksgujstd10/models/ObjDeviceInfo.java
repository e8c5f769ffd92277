/*
 * Collects device and app details as Strings for sending as JSON. Each field is written under the
 * key in its @SerializedName annotation rather than its m-prefixed Java name. No value is read
 * from the device or checked here; the object only holds what callers set.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class ObjDeviceInfo {

    /**
     * Unset fields stay null, and by default Gson leaves null fields out of its output, so a key
     * can be absent from the sent JSON.
     */
    @SerializedName("Device_BTMAC")
    private String mDeviceBTMAC;
    @SerializedName("Device_Serial")
    private String mDeviceSerial;
    /**
     * IMEINO and AppVersion use keys without the Device_ prefix shared by the other fields, so the
     * annotation text, not the field name, decides each key.
     */
    @SerializedName("IMEINO")
    private String mIMEINO;
    @SerializedName("Device_SDCSerial")
    private String mDeviceSDCSerial;
    @SerializedName("Device_Name")
    private String mDeviceName;
    @SerializedName("Device_WIFIMAC")
    private String mDeviceWIFIMAC;
    @SerializedName("Device_BuildModel")
    private String mDeviceBuildModel;
    @SerializedName("AppVersion")
    private String mAppVersion;
    /**
     * Device_OS is a free-form String, and no version format is imposed.
     */
    @SerializedName("Device_OS")
    private String mDeviceOS;

    public String getDeviceBTMAC() {
        return mDeviceBTMAC;
    }

    public void setDeviceBTMAC(String deviceBTMAC) {
        this.mDeviceBTMAC = deviceBTMAC;
    }

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.mDeviceSerial = deviceSerial;
    }

    public String getIMEINO() {
        return mIMEINO;
    }

    public void setIMEINO(String imeino) {
        this.mIMEINO = imeino;
    }

    public String getDeviceSDCSerial() {
        return mDeviceSDCSerial;
    }

    public void setDeviceSDCSerial(String deviceSDCSerial) {
        this.mDeviceSDCSerial = deviceSDCSerial;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public String getDeviceWIFIMAC() {
        return mDeviceWIFIMAC;
    }

    public void setDeviceWIFIMAC(String deviceWIFIMAC) {
        this.mDeviceWIFIMAC = deviceWIFIMAC;
    }

    public String getDeviceBuildModel() {
        return mDeviceBuildModel;
    }

    public void setDeviceBuildModel(String deviceBuildModel) {
        this.mDeviceBuildModel = deviceBuildModel;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    public String getDeviceOS() {
        return mDeviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.mDeviceOS = deviceOS;
    }
}
