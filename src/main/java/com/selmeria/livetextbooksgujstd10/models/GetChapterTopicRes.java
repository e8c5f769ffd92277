/*
 * Gson target for a chapter-topic reply: each @SerializedName string is the JSON key read into the
 * field below it, so the key, not the Java name, must match the payload. The reply carries a code,
 * a message and a list of Videos entries. Each entry is a flat record of chapter, topic and
 * subtopic ids, names and numbers, plus media paths and a favourite flag. Keys absent from the
 * JSON leave ints at 0, booleans false, and strings and lists null, so callers must check
 * getVideos for null before iterating.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetChapterTopicRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * Lower-case key unlike the others; Gson matches keys case-sensitively, so a payload key
     * spelled "Videos" would leave this list null.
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

    public List<Videos> getVideos() {
        return videos;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getVideos.
     */
    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * Serializable lets a single entry go through Java serialization apart from the response. With
     * no serialVersionUID declared, the JVM derives one from the class shape, so adding or
     * removing a field makes earlier serialized entries unreadable.
     */
    public static class Videos implements Serializable {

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
         * TopicNo is a String while ChapterNo and SubTopicNo are ints: Gson reads a JSON number
         * here as text, so 3 becomes "3", and a value such as "2.1" still fits.
         */
        @SerializedName("TopicNo")
        private String TopicNo;
        @SerializedName("TopicName")
        private String TopicName;
        @SerializedName("FevVideoId")
        private int FevVideoId;
        @SerializedName("SubTopicName")
        private String SubTopicName;
        @SerializedName("SubTopicNo")
        private int SubTopicNo;
        /**
         * An int: a JSON value past 2147483647, such as 3000000000, makes Gson throw and fail the
         * whole reply, unlike the long FileLength in GetTopicListRes.Videos.IdealFiles.
         */
        @SerializedName("FileLength")
        private int FileLength;
        @SerializedName("Sequence")
        private int Sequence;
        @SerializedName("MFPath")
        private String MFPath;
        /**
         * The JSON key IsFavVideo differs from the field name, so renaming the field keeps parsing
         * intact but editing the key string does not.
         */
        @SerializedName("IsFavVideo")
        private boolean IsFavouriteVideo;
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

        public int getFevVideoId() {
            return FevVideoId;
        }

        public void setFevVideoId(int FevVideoId) {
            this.FevVideoId = FevVideoId;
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

        /**
         * Gson reads and writes the field directly, so these is/set accessor names play no part in
         * the JSON mapping.
         */
        public boolean isFavouriteVideo() {
            return IsFavouriteVideo;
        }

        public void setFavouriteVideo(boolean isFavouriteVideo) {
            IsFavouriteVideo = isFavouriteVideo;
        }

        public String getMFVimeoPath() {
            return MFVimeoPath;
        }

        public void setMFVimeoPath(String MFVimeoPath) {
            this.MFVimeoPath = MFVimeoPath;
        }
    }
}
