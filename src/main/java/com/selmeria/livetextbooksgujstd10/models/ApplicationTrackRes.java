/*
 * Gson-mapped reply holding a numeric response code and a message, and it inherits BaseModel's
 * JSON helpers.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class ApplicationTrackRes extends BaseModel {

    /**
     * An absent ResponseCode key leaves 0, and an absent Message key leaves null.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
