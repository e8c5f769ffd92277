/*
 * Gson-mapped entry for one device, holding its name, id and last-login text. It also has an
 * isChecked flag that starts false through the field initializer. Gson still reads and writes
 * isChecked under that name, because the field is not transient.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class Lst {

    @SerializedName("DeviceName")
    private String mDeviceName;
    /**
     * A boxed Long, so it is null when the key is absent. Unboxing getDeviceInfoId() into a long
     * then throws NullPointerException.
     */
    @SerializedName("DeviceInfoId")
    private Long mDeviceInfoId;
    @SerializedName("LastLogin")
    private String mLastLogin;
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Long getDeviceInfoId() {
        return mDeviceInfoId;
    }

    public void setDeviceInfoId(Long mDeviceInfoId) {
        this.mDeviceInfoId = mDeviceInfoId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String mLastLogin) {
        this.mLastLogin = mLastLogin;
    }

}
