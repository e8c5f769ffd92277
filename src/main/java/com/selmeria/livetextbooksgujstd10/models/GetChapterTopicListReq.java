/*
 * Mutable holder for a chapter and topic list request: UserId and SSMID as ints starting at 0, and
 * MediumId and Code as strings starting null.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetChapterTopicListReq {
    private int UserId;

    private int SSMID;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * MediumId is a String here, while GetMediumListRes.Medium carries an int id, so a caller must
     * convert it, for example 3 to "3".
     */
    private String MediumId;
    private String Code;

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

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }
}
