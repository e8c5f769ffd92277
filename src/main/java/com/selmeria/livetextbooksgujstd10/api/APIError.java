package com.selmeria.livetextbooksgujstd10.api;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a failed Retrofit call.
 */
public class APIError {

    @SerializedName("Message")
    private String message;

    public String message() {
        return message;
    }
}
