/*
 * Error body whose "description" key Gson reads. There is no setter, so only Gson fills the field.
 */
package com.selmeria.livetextbooksgujstd10.network.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonApiError {

    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
