/*
 * Receives the result of a profile edit from JSON through Gson, with each field bound by
 * @SerializedName. Unlike several other responses here, it does not extend BaseModel. Absent keys
 * leave ResponseCode at 0 and the strings null.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class EditProfileResponse {
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * A String, so a numeric JSON id is read as text, e.g. 15 becomes "15", which matches the
     * String UserID of EditProfileReq.
     */
    @SerializedName("UserId")
    private String UserId;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("EmailID")
    private String EmailID;

    @SerializedName("SchoolName")
    private String SchoolName;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }
}
