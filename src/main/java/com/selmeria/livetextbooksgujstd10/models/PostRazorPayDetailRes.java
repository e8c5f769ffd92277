/*
 * Maps a payment-detail post response to two Gson fields, a numeric ResponseCode and a
 * ResponseMessage string.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class PostRazorPayDetailRes extends BaseModel {

    /**
     * Primitive, so a missing or null "ResponseCode" reads as 0, indistinguishable from an
     * explicit 0.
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
