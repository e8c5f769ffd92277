/*
 * Gson target for a medium list reply: a Message, a ResponseCode and a list of Medium entries,
 * each pairing an int id with a name. Keys missing from the JSON leave the list null and the code
 * 0.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMediumListRes extends BaseModel {

    /**
     * Read from the key Message, not the ResponseMessage key that the video replies use, so a
     * payload sending the other key leaves this null.
     */
    @SerializedName("Message")
    private String Message;
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Medium")
    private List<Medium> Medium;

    public List<Medium> getMedium() {
        return Medium;
    }

    public void setMedium(List<Medium> Medium) {
        this.Medium = Medium;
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

    public static class Medium implements Serializable {

        @SerializedName("MediumId")
        private int MediumId;
        @SerializedName("MediumName")
        private String MediumName;

        /**
         * An int here, while the request classes hold MediumId as a String.
         */
        public int getMediumId() {
            return MediumId;
        }

        public void setMediumId(int MediumId) {
            this.MediumId = MediumId;
        }

        public String getMediumName() {
            return MediumName;
        }

        public void setMediumName(String MediumName) {
            this.MediumName = MediumName;
        }
    }
}
