/*
 * Receives a response code, a message and an id from JSON through Gson, each bound by
 * @SerializedName, alongside BaseModel's fields. Absent keys leave ResponseCode and Id at 0 and
 * ResponseMessage null, so a code of 0 looks the same as a missing code.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountRes extends BaseModel {
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    @SerializedName("Id")
    private int Id;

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

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
}
