/*
 * Receives a reply to removing a favourite video: a response code, a message and a list of Videos
 * records. Gson binds all of them through @SerializedName, alongside BaseModel's fields. Absent
 * keys leave the code at 0 and the message and list null, so callers must null-check getVideos
 * before iterating.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeleteVideoFromFavouritesRes extends BaseModel {
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * Read from the lowercase key "videos", unlike the capitalized ResponseCode and
     * ResponseMessage. A key spelled any other way leaves this list null.
     */
    @SerializedName("videos")
    private List<Videos> videos;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * Each element is one media record with chapter, topic and sub-topic ids and names, numbering,
     * length, sequence and two paths. It implements Serializable so instances can go through Java
     * serialization, which also needs each field type to be serializable; here every field is an
     * int or a String, and both are.
     */
    public static class Videos implements Serializable {
        @SerializedName("MFID")
        private int MFID;
        @SerializedName("MFChapterID")
        private int MFChapterID;
        @SerializedName("MFTopicID")
        private int MFTopicID;
        @SerializedName("SSMID")
        private int SSMID;
        @SerializedName("ChapterNo")
        private int ChapterNo;
        @SerializedName("ChapterName")
        private String ChapterName;
        @SerializedName("MFSubTopicID")
        private int MFSubTopicID;
        /**
         * TopicNo is a String while ChapterNo and SubTopicNo are ints, so a JSON number here is
         * read as text (7 becomes "7"). Sorting by it is then textual, where "10" comes before
         * "9".
         */
        @SerializedName("TopicNo")
        private String TopicNo;
        @SerializedName("TopicName")
        private String TopicName;
        @SerializedName("SubTopicName")
        private String SubTopicName;
        @SerializedName("SubTopicNo")
        private int SubTopicNo;
        @SerializedName("FileLength")
        private int FileLength;
        /**
         * Bound to the key "Sequence", just as SubTopicName is bound to "SubTopicName". These
         * names differ from the MFSequence and STMSubTopicName fields of ChapterTopicModel, so
         * copying between the two classes has to map them one by one.
         */
        @SerializedName("Sequence")
        private int Sequence;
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

        public void setFileLength(int fileLength) {
            FileLength = fileLength;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int sequence) {
            Sequence = sequence;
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
