/*
 * Holds one chapter, topic and sub-topic record with its media paths, length, sequence and two
 * flags. It is a plain mutable bean: each private field has a getter and a setter that store and
 * return the value with no checks. No constructor is declared, so a new instance reads 0 for each
 * int, false for each boolean and null for each string until a setter runs.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class ChapterTopicModel {
    private int MFID;
    private int MFChapterID;
    private String ChapterName;
    private int SSMID;
    private int MFTopicID;
    private String TopicName;
    private int MFSubTopicID;
    private String STMSubTopicName;
    /**
     * The value is only stored here and nothing in the class sorts by it, so any ordering by
     * sequence is left to the caller.
     */
    private int MFSequence;
    private String MFPath;
    private String MFVimeoPath;
    private int FileLength;
    /**
     * This flag's accessors are isFavVideo and setFavVideo, while IsFileExist below uses
     * getIsFileExist and setIsFileExist. Bean-style tools therefore see the two properties as
     * favVideo and isFileExist.
     */
    private boolean IsFavVideo;
    /**
     * Kept apart from IsFavVideo, and nothing here keeps the two in step, so a record can hold
     * false with a nonzero id.
     */
    private int FevVideoId;

    private boolean IsFileExist;

    public int getMFID() {
        return MFID;
    }

    public void setMFID(int MFID) {
        this.MFID = MFID;
    }

    public int getMFChapterID() {
        return MFChapterID;
    }

    public void setMFChapterID(int MFChapterID) {
        this.MFChapterID = MFChapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public int getSSMID() {
        return SSMID;
    }

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }

    public int getMFTopicID() {
        return MFTopicID;
    }

    public void setMFTopicID(int MFTopicID) {
        this.MFTopicID = MFTopicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public int getMFSubTopicID() {
        return MFSubTopicID;
    }

    public void setMFSubTopicID(int MFSubTopicID) {
        this.MFSubTopicID = MFSubTopicID;
    }

    public String getSTMSubTopicName() {
        return STMSubTopicName;
    }

    public void setSTMSubTopicName(String STMSubTopicName) {
        this.STMSubTopicName = STMSubTopicName;
    }

    public int getMFSequence() {
        return MFSequence;
    }

    public void setMFSequence(int MFSequence) {
        this.MFSequence = MFSequence;
    }

    public String getMFPath() {
        return MFPath;
    }

    public void setMFPath(String MFPath) {
        this.MFPath = MFPath;
    }

    public String getMFVimeoPath() {
        return MFVimeoPath;
    }

    public void setMFVimeoPath(String MFVimeoPath) {
        this.MFVimeoPath = MFVimeoPath;
    }

    public int getFileLength() {
        return FileLength;
    }

    public void setFileLength(int fileLength) {
        FileLength = fileLength;
    }

    public boolean isFavVideo() {
        return IsFavVideo;
    }

    public void setFavVideo(boolean favVideo) {
        IsFavVideo = favVideo;
    }

    public int getFevVideoId() {
        return FevVideoId;
    }

    public void setFevVideoId(int fevVideoId) {
        FevVideoId = fevVideoId;
    }

    public boolean getIsFileExist() {
        return IsFileExist;
    }

    public void setIsFileExist(boolean isFileExist) {
        IsFileExist = isFileExist;
    }
}
