/*
 * Holds one int user id, which reads 0 until setIclassUserId is called.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class DeleteAccountReq {
    private int iclassUserId;

    public int getIclassUserId() {
        return iclassUserId;
    }

    public void setIclassUserId(int iclassUserId) {
        this.iclassUserId = iclassUserId;
    }
}
