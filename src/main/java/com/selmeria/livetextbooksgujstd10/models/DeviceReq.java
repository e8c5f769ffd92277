/*
 * Pairs an int user id with a mobile number, set by the constructor and changeable by setters.
 * Gson uses the @SerializedName keys, so the id is sent as iClassUserId, not in the accessors'
 * IClassUserId spelling.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class DeviceReq {

    @SerializedName("iClassUserId")
    private int mIClassUserId;
    @SerializedName("MobileNo")
    private String mMobileNo;

    public DeviceReq(int IClassUserId, String mobileNo) {
        mIClassUserId = IClassUserId;
        mMobileNo = mobileNo;
    }

    public int getIClassUserId() {
        return mIClassUserId;
    }

    public void setIClassUserId(int IClassUserId) {
        mIClassUserId = IClassUserId;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

}
