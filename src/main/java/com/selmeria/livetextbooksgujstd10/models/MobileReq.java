/*
 * Request carrying one mobile number, written under the key MobileNo. The only constructor takes
 * the number, so a no-argument instance cannot be created.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class MobileReq {


    @SerializedName("MobileNo")
    private String mMobileNo;

    public MobileReq(String mobileNo) {
        super();
        this.mMobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mMobileNo = mobileNo;
    }
}
