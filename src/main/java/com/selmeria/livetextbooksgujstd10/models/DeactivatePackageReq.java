/*
 * Holds two int ids, a user package id and a feedback id, with plain accessors. With no
 * @SerializedName, Gson's default naming would key them IclassUserPackageId and FeedbackId.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class DeactivatePackageReq {
    private int IclassUserPackageId;
    private int FeedbackId;

    public int getIclassUserPackageId() {
        return IclassUserPackageId;
    }

    public void setIclassUserPackageId(int iclassUserPackageId) {
        IclassUserPackageId = iclassUserPackageId;
    }

    public int getFeedbackId() {
        return FeedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        FeedbackId = feedbackId;
    }
}
