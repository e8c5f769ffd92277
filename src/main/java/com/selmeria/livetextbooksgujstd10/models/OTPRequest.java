/*
 * Request body pairing a user id with a mobile number, sent under the keys iclassUserId and
 * MobileNo.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class OTPRequest {
    @SerializedName("iclassUserId")
    private int mIclassUserId;
    @SerializedName("MobileNo")
    private String mMobileNo;

    /**
     * Sets both values at once. There is no no-arg constructor, so code building one passes both.
     */
    public OTPRequest(int iclassUserId, String mobileNo) {
        this.mIclassUserId = iclassUserId;
        this.mMobileNo = mobileNo;
    }

    public int getIclassUserId() {
        return mIclassUserId;
    }

    public void setIclassUserId(int iclassUserId) {
        this.mIclassUserId = iclassUserId;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mMobileNo = mobileNo;
    }
}
