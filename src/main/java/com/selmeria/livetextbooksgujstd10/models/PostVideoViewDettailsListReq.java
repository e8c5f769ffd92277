/*
 * Holds request values for a video-view post: user, medium, SSMID and MFID integers plus an IP
 * address string, read and written through getters and setters.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class PostVideoViewDettailsListReq {
    private int UserId;
    private int MediumId;
    private int SSMID;
    private String IPAdress;
    private int MFID;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getMFID() {
        return MFID;
    }

    public void setMFID(int MFID) {
        this.MFID = MFID;
    }

    public int getMediumId() {
        return MediumId;
    }

    public void setMediumId(int mediumId) {
        MediumId = mediumId;
    }

    public String getIPAdress() {
        return IPAdress;
    }

    public void setIPAdress(String IPAdress) {
        this.IPAdress = IPAdress;
    }

    public int getSSMID() {
        return SSMID;
    }

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }
}
