/*
 * Gson target for a standard list reply: a Message, a ResponseCode and a list of Standard entries,
 * each pairing an int id with a name. Keys missing from the JSON leave the list null, the message
 * null and the code 0.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetStandardListRes extends BaseModel {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ResponseCode")
    private int ResponseCode;
    /**
     * Gson matches the key Standard case-sensitively; a missing key leaves this null, while an
     * empty JSON array gives an empty list, so callers must handle both cases.
     */
    @SerializedName("Standard")
    private List<Standard> Standard;

    public List<Standard> getStandard() {
        return Standard;
    }

    public void setStandard(List<Standard> Standard) {
        this.Standard = Standard;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    /**
     * Serializable on its own, so an entry can go through Java serialization without the outer
     * reply; with no declared serialVersionUID, changing its fields breaks earlier serialized
     * forms.
     */
    public static class Standard implements Serializable {

        @SerializedName("StandardId")
        private int StandardId;
        @SerializedName("StandardName")
        private String StandardName;

        public int getStandardId() {
            return StandardId;
        }

        public void setStandardId(int StandardId) {
            this.StandardId = StandardId;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }
    }
}
