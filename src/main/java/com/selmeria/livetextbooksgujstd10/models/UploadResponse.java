/*
 * Holds the server's reply to an upload as parsed by Gson. Each field is bound to the JSON key
 * named in its SerializedName annotation.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {

   @SerializedName("Id")
    private int Id;
    /**
     * This is a boxed Long, so unlike the int Id it stays null when the reply has no ResponseCode
     * key.
     */
    @SerializedName("ResponseCode")
    private Long mResponseCode;
    @SerializedName("ResponseMessage")
    private String mResponseMessage;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public Long getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(Long mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }

    public void setResponseMessage(String mResponseMessage) {
        this.mResponseMessage = mResponseMessage;
    }
}
