/*
 * Gson-mapped response for an add-to-favourites call. It carries a response code and message, the
 * new favourite's ID, and a list of Videos entries. Each entry describes one media file: its
 * chapter, topic and subtopic placement, length, sequence and two path strings. Extending
 * BaseModel makes the response Serializable and gives it toJson(). The nested Videos class is
 * Serializable too, so the whole response can go through Java serialization when the list is
 * Serializable, as the ArrayList that Gson creates by default is.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddVideoToFavouritesRes extends BaseModel {

    /**
     * Primitive int, so an absent key reads as 0, which cannot be told apart from a real code of
     * 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * The key spelling FevVideoId must match the server exactly; a different spelling silently
     * leaves 0.
     */
    @SerializedName("FevVideoId")
    private int FevVideoId;
    /**
     * Unlike the other keys, this one is lower-case. The field is null when the key is absent, so
     * check for null before iterating.
     */
    @SerializedName("videos")
    private List<Videos> videos;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }

    public int getFevVideoId() {
        return FevVideoId;
    }

    public void setFevVideoId(int FevVideoId) {
        this.FevVideoId = FevVideoId;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the list are visible
     * through this object.
     */
    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * Static, so Gson can construct each list element without an outer instance.
     */
    public static class Videos implements Serializable {

        /**
         * Each numeric ID below defaults to 0 when its key is absent.
         */
        @SerializedName("MFID")
        private int MFID;
        @SerializedName("MFTopicID")
        private int MFTopicID;
        @SerializedName("MFChapterID")
        private int MFChapterID;
        @SerializedName("SSMID")
        private int SSMID;
        @SerializedName("ChapterNo")
        private int ChapterNo;
        @SerializedName("ChapterName")
        private String ChapterName;
        @SerializedName("MFSubTopicID")
        private int MFSubTopicID;
        /**
         * TopicNo is a string, while ChapterNo and SubTopicNo are ints. Comparing topic numbers
         * directly is lexicographic: for example, "10" sorts before "9" unless both are parsed
         * first.
         */
        @SerializedName("TopicNo")
        private String TopicNo;
        @SerializedName("TopicName")
        private String TopicName;
        @SerializedName("SubTopicName")
        private String SubTopicName;
        @SerializedName("SubTopicNo")
        private int SubTopicNo;
        /**
         * Stored as an int, so a JSON number above 2147483647 makes Gson throw, and
         * BaseModel.toModelClass then returns null for the whole response.
         */
        @SerializedName("FileLength")
        private int FileLength;
        /**
         * Gson keeps the JSON array order in the list; the list is not sorted by this value.
         */
        @SerializedName("Sequence")
        private int Sequence;
        /**
         * The two path strings are independent, and either one is null when its key is absent.
         */
        @SerializedName("MFPath")
        private String MFPath;
        @SerializedName("MFVimeoPath")
        private String MFVimeoPath;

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

        public void setChapterNo(int ChapterNo) {
            this.ChapterNo = ChapterNo;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String ChapterName) {
            this.ChapterName = ChapterName;
        }

        public int getMFSubTopicID() {
            return MFSubTopicID;
        }

        public void setMFSubTopicID(int MFSubTopicID) {
            this.MFSubTopicID = MFSubTopicID;
        }

        public String getTopicNo() {
            return TopicNo;
        }

        public void setTopicNo(String TopicNo) {
            this.TopicNo = TopicNo;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String TopicName) {
            this.TopicName = TopicName;
        }

        public String getSubTopicName() {
            return SubTopicName;
        }

        public void setSubTopicName(String SubTopicName) {
            this.SubTopicName = SubTopicName;
        }

        public int getSubTopicNo() {
            return SubTopicNo;
        }

        public void setSubTopicNo(int SubTopicNo) {
            this.SubTopicNo = SubTopicNo;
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

        public void setMFVimeoPath(String MFVimeoPath) {
            this.MFVimeoPath = MFVimeoPath;
        }
    }
}
