/*
 * Holds the server's "Message" text from the package-deactivation reply, in addition to what
 * BaseModel maps.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class DeactivatePackageRes extends BaseModel {
    @SerializedName("Message")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
