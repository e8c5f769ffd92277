/*
 * Request body for a favourite-videos query, carrying the user, medium, BMS and SSM ids plus a
 * code. It has no @SerializedName annotations, so a field-name serializer such as Gson uses the
 * field names as keys, and renaming a field changes what is sent.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class MyFavouritesVideosListReq {

    private int UserId;
    private String MediumId;
    private int BMSId;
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

    public int getBMSId() {
        return BMSId;
    }

    public void setBMSId(int BMSId) {
        this.BMSId = BMSId;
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

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }
}
