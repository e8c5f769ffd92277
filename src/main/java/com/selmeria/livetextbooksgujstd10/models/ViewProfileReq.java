/*
 * A request for a profile lookup. It holds a user id string, exposed through accessors with
 * Encrypted in their names, and an int BMSId.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class ViewProfileReq {
    private String UserId;
    private int BMSId;

    public String getEncryptedUserId() {
        return UserId;
    }

    public void setEncryptedUserId(String iclassuserId) {
        UserId = iclassuserId;
    }

    /**
     * Returns the int boxed as an Integer, so it is never null and is 0 until set.
     */
    public Integer getBMSId() {
        return BMSId;
    }

    public void setBMSId(int BMSId) {
        this.BMSId = BMSId;
    }
}
