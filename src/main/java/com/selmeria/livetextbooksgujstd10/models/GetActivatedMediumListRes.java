/*
 * Reads a reply that lists the boards and media a user has, each as a Medium entry, with a
 * response code and message. Gson fills the fields by the annotated keys, and the getters and
 * setters only read or write them. Note that this reply uses the key "ResponseMessage" rather than
 * the "Message" key used elsewhere.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetActivatedMediumListRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    /**
     * Null, not empty, when the reply has no "Medium" key.
     */
    @SerializedName("Medium")
    private List<Medium> medium;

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

    public List<Medium> getMedium() {
        return medium;
    }

    public void setMedium(List<Medium> medium) {
        this.medium = medium;
    }

    /**
     * Pairs a board and a medium by both id and name, plus a combined BMSID, all copied straight
     * from one JSON object.
     */
    public static class Medium implements Serializable {
        @SerializedName("BoardId")
        private int BoardId;

        @SerializedName("MediumId")
        private int MediumId;

        @SerializedName("BoardName")
        private String BoardName;

        @SerializedName("MediumName")
        private String MediumName;

        /**
         * The key here is "BMSID" in capitals, which differs from the "BMSId" spelling used by the
         * request and by GetBMSRes; each class must keep its own spelling.
         */
        @SerializedName("BMSID")
        private int BMSID;

        public int getBoardId() {
            return BoardId;
        }

        public void setBoardId(int boardId) {
            BoardId = boardId;
        }

        public int getMediumId() {
            return MediumId;
        }

        public void setMediumId(int mediumId) {
            MediumId = mediumId;
        }

        public String getBoardName() {
            return BoardName;
        }

        public void setBoardName(String boardName) {
            BoardName = boardName;
        }

        public String getMediumName() {
            return MediumName;
        }

        public void setMediumName(String mediumName) {
            MediumName = mediumName;
        }

        public int getBMSID() {
            return BMSID;
        }

        public void setBMSID(int BMSID) {
            this.BMSID = BMSID;
        }
    }
}
