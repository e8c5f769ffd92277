/*
 * Maps a reply listing a user's favourite videos: a response code and message plus a list of
 * Videos records, each placing one media file within chapter, topic and subtopic numbering. Gson
 * fills every field through its @SerializedName key, and a missing key leaves the Java default, so
 * an absent videos key yields a null list rather than an empty one. Nothing is validated or
 * derived here; callers read the values through the getters.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyFavouritesVideosRes extends BaseModel {

    /**
     * ResponseCode defaults to 0 if absent, so a caller cannot tell a missing code from a real 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * The key is lowercase videos, unlike the capitalised keys beside it.
     */
    @SerializedName("videos")
    private List<Videos> videos;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        // The this. prefix is required because the parameter has the field's exact name. Without
        // it the parameter would be assigned to itself and the field left unchanged.
        this.ResponseCode = ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    /**
     * Returns the live list, not a copy, and may be null.
     */
    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * A single favourite entry. Serializable works without extra code because every field is an
     * int or a String.
     */
    public static class Videos implements Serializable {

        @SerializedName("ChapterName")
        private String ChapterName;
        @SerializedName("ChapterNo")
        private int ChapterNo;
        @SerializedName("FileLength")
        private int FileLength;
        @SerializedName("MFID")
        private int MFID;
        /**
         * MFPath and MFVimeoPath are two separate path strings for the same file, and either may
         * be null when its key is absent.
         */
        @SerializedName("MFPath")
        private String MFPath;
        @SerializedName("MFChapterID")
        private int MFChapterID;
        @SerializedName("MFSubTopicID")
        private int MFSubTopicID;
        @SerializedName("MFTopicID")
        private int MFTopicID;
        @SerializedName("Sequence")
        private int Sequence;
        @SerializedName("SSMID")
        private int SSMID;
        @SerializedName("SubTopicName")
        private String SubTopicName;
        @SerializedName("SubTopicNo")
        private int SubTopicNo;
        @SerializedName("TopicName")
        private String TopicName;
        /**
         * TopicNo is a String while ChapterNo and SubTopicNo are ints, so sorting by topic needs a
         * parse. Gson still accepts a JSON number here and stores its text.
         */
        @SerializedName("TopicNo")
        private String TopicNo;
        @SerializedName("MFVimeoPath")
        private String MFVimeoPath;
        /**
         * FevVideoId is spelt this way in both the key and the field, and the annotation must keep
         * that spelling to match.
         */
        @SerializedName("FevVideoId")
        private int FevVideoId;

        public int getMFID() {
            return MFID;
        }

        public void setMFID(int MFID) {
            this.MFID = MFID;
        }

        public int getMFTopicID() {
            return MFTopicID;
        }

        public void setMFTopicID(int MFTopicID) {
            this.MFTopicID = MFTopicID;
        }

        public int getMFChapterID() {
            return MFChapterID;
        }

        public void setMFChapterID(int MFChapterID) {
            this.MFChapterID = MFChapterID;
        }

        public int getSSMID() {
            return SSMID;
        }

        public void setSSMID(int SSMID) {
            this.SSMID = SSMID;
        }

        public int getChapterNo() {
            return ChapterNo;
        }

        public void setChapterNo(int chapterNo) {
            ChapterNo = chapterNo;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String chapterName) {
            ChapterName = chapterName;
        }

        public int getMFSubTopicID() {
            return MFSubTopicID;
        }

        public void setMFSubTopicID(int MFSubTopicID) {
            this.MFSubTopicID = MFSubTopicID;
        }

        public int getFevVideoId() {
            return FevVideoId;
        }

        public void setFevVideoId(int fevVideoId) {
            FevVideoId = fevVideoId;
        }

        public String getTopicNo() {
            return TopicNo;
        }

        public void setTopicNo(String topicNo) {
            TopicNo = topicNo;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String topicName) {
            TopicName = topicName;
        }

        public String getSubTopicName() {
            return SubTopicName;
        }

        public void setSubTopicName(String subTopicName) {
            SubTopicName = subTopicName;
        }

        public int getSubTopicNo() {
            return SubTopicNo;
        }

        public void setSubTopicNo(int subTopicNo) {
            SubTopicNo = subTopicNo;
        }

        public int getFileLength() {
            return FileLength;
        }

        public void setFileLength(int FileLength) {
            this.FileLength = FileLength;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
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

        public void setMFVimeoPath(String mFVimeoPath) {
            this.MFVimeoPath = mFVimeoPath;
        }
    }
}
