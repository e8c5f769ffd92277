/*
 * Mutable holder for an up-next videos request with the same four values as
 * GetChapterTopicListReq: UserId and SSMID as ints, MediumId and Code as strings.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetUpNextVideosListReq {
    private int UserId;

    private int SSMID;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * Declared below the accessors, which changes nothing; these start null, while the int ids
     * start at 0.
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
