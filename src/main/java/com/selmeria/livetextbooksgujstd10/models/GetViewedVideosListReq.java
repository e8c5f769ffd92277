/*
 * Values for a viewed-videos request. No field has @SerializedName, so a serializer keyed on field
 * names emits UserId, MediumId, Code and SSMID with their capital letters exactly as written.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetViewedVideosListReq {
    private int UserId;
    private String MediumId;
    private String Code;
    private int SSMID;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String mediumId) {
        MediumId = mediumId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getSSMID() {
        return SSMID;
    }

    public void setSSMID(int ssmId) {
        SSMID = ssmId;
    }
}
