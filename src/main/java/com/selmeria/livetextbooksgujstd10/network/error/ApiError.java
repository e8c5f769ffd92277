/*
 * Error body whose "Message" key Gson reads into message.
 */
package com.selmeria.livetextbooksgujstd10.network.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
