/*
 * Holds device identifiers, an int id, a version string and an int user id as a plain bean with no
 * constructor. The ints read 0 and the strings null until set.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetActivateSSMIdListReq {
    private String Device_Token;
    private String Device_WIFIMAC;
    private String Device_SDCSerial;
    private int BMSId;
    private String Version;
    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public int getBMSId() {
        return BMSId;
    }

    public void setBMSId(int bmsId) {
        BMSId = bmsId;
    }

    public String getDevice_WIFIMAC() {
        return Device_WIFIMAC;
    }

    public void setDevice_WIFIMAC(String deviceWIFIMAC) {
        Device_WIFIMAC = deviceWIFIMAC;
    }

    /**
     * The accessor is named getDeviceToken while the field is Device_Token. Under Gson's default
     * naming the key follows the field, so the JSON key would be Device_Token.
     */
    public String getDeviceToken() {
        return Device_Token;
    }

    public void setDeviceToken(String deviceToken) {
        Device_Token = deviceToken;
    }

    public String getDevice_SDCSerial() {
        return Device_SDCSerial;
    }

    public void setDevice_SDCSerial(String deviceSDCSerial) {
        Device_SDCSerial = deviceSDCSerial;
    }
}
