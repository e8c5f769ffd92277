/*
 * Request payload for adding a video to favourites, filled through setters. It has no
 * @SerializedName annotations, so when it goes through Gson, as BaseModel.toJson(Object) does, the
 * field names themselves become the JSON keys. Renaming a field therefore changes the wire format.
 * Unset ints are written as 0, and unset strings are left out under default Gson settings.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class AddVideoToFavouritesReq {

    private int UserId;
    private String MediumId;
    private int BMSId;
    private int SSMID;
    private String Code;
    private int MFID;
    /**
     * The field name is the JSON key, so its spelling must stay exactly as it is.
     */
    private String IPAdress;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getMediumId() {
        return MediumId;
    }

    public void setMediumId(String MediumId) {
        this.MediumId = MediumId;
    }

    public int getBMSId() {
        return BMSId;
    }

    public void setBMSId(int BMSId) {
        this.BMSId = BMSId;
    }

    public int getSSMID() {
        return SSMID;
    }

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getMFID() {
        return MFID;
    }

    public void setMFID(int MFID) {
        this.MFID = MFID;
    }

    public String getIPAdress() {
        return IPAdress;
    }

    public void setIPAdress(String IPAdress) {
        this.IPAdress = IPAdress;
    }
}
