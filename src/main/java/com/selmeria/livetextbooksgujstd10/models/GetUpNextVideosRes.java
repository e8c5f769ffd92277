/*
 * Gson target for an up-next videos reply: a ResponseCode, a ResponseMessage and a list of Videos.
 * Each entry is a flat record of chapter, topic and subtopic ids, names and numbers, media paths
 * and a favourite flag. Each @SerializedName string is the exact JSON key read into the field
 * under it. Keys missing from the payload leave ints 0, the boolean false, and strings and the
 * list null, so getVideos must be null-checked before iterating.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetUpNextVideosRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * Lower-case key unlike its siblings; Gson matches case-sensitively, so a payload key spelled
     * "Videos" leaves this null.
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
     * Stores the given list itself rather than a copy, so later edits to that list show through
     * getVideos.
     */
    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * Same keys and types as GetChapterTopicRes.Videos but a distinct class, so a change to one
     * feed's record must be repeated here. It is Serializable with no declared serialVersionUID,
     * so field changes also break earlier serialized forms.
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
         * here as text, so 3 becomes "3", and "2.1" still fits.
         */
        @SerializedName("TopicNo")
        private String TopicNo;
        @SerializedName("TopicName")
        private String TopicName;
        /**
         * Read from the key FevVideoId exactly as spelled; a payload using any other spelling
         * leaves it 0.
         */
        @SerializedName("FevVideoId")
        private int FevVideoId;
        @SerializedName("SubTopicName")
        private String SubTopicName;
        @SerializedName("SubTopicNo")
        private int SubTopicNo;
        /**
         * An int: a JSON value past 2147483647, such as 3000000000, makes Gson throw and fail the
         * whole reply.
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

        public int getChapterNo() {
            return ChapterNo;
        }

        public void setChapterNo(int ChapterNo) {
            this.ChapterNo = ChapterNo;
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

        public int getFevVideoId() {
            return FevVideoId;
        }

        public void setFevVideoId(int FevVideoId) {
            this.FevVideoId = FevVideoId;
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
