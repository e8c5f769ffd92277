/*
 * Holds the user, SSMID and chapter ids of a topic list request, each an int left at 0 until set.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetTopicListReq {
    private int UserId;
    private int SSMID;
    private int ChapterId;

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

    /**
     * The accessor names spell ChapterID while the field is ChapterId, so anything that reads
     * fields by name sees ChapterId.
     */
    public int getChapterID() {
        return ChapterId;
    }

    public void setChapterID(int chapterID) {
        this.ChapterId = chapterID;
    }
}
