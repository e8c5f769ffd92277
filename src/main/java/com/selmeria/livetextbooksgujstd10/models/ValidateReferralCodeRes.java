/*
 * Holds the parsed reply to a referral-code check: an int ResponseCode and a ResponseMessage, each
 * bound to the JSON key of the same name.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class ValidateReferralCodeRes extends BaseModel {


    /**
     * This is an int, so an absent key gives 0 rather than null.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;


    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }
}
