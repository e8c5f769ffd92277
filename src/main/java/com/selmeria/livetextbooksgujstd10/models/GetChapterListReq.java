/*
 * Holds a user id and an SSMID as plain ints; with no annotations, any JSON keys follow the field
 * names, and unset values stay 0.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetChapterListReq {
    private int UserId;

    private int SSMID;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getSSMID() {
        return SSMID;
    }

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }
}
