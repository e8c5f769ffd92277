/*
 * Response listing viewed videos: Gson reads ResponseCode and ResponseMessage next to a "videos"
 * array and turns each element into a Videos object keyed by its annotations. Ids and counters are
 * ints, so a key missing from an element leaves 0 and cannot be told apart from a real 0. A
 * missing string or a missing videos array leaves null, so getVideos() can return null rather than
 * an empty list.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetViewedVideosRes extends BaseModel {

    /**
     * The key matches the field name, and the annotation keeps that key fixed if the Java field is
     * ever renamed.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    /**
     * The getter returns this same list object, so changes made through it change this response.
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

    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * One viewed-video entry: chapter, topic and subtopic ids and labels, file details, sequence
     * position and favourite state. It is Serializable, unlike IdealFiles, which carries several
     * of the same keys.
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
         * TopicNo is a String while ChapterNo and SubTopicNo are ints, so a value like "1.2" stays
         * as written here. The same text in ChapterNo would make Gson fail to parse.
         */
        @SerializedName("TopicNo")
        private String TopicNo;
        @SerializedName("TopicName")
        private String TopicName;
        /**
         * An int read from the key FevVideoId, separate from the IsFavVideo flag below. It is 0
         * when the key is absent.
         */
        @SerializedName("FevVideoId")
        private int FevVideoId;
        @SerializedName("SubTopicName")
        private String SubTopicName;
        @SerializedName("SubTopicNo")
        private int SubTopicNo;
        /**
         * FileLength is an int here but a long in IdealFiles. A value above 2147483647 makes Gson
         * fail on this field, while IdealFiles would hold it.
         */
        @SerializedName("FileLength")
        private int FileLength;
        /**
         * The JSON key IsFavVideo differs from the field name, and the accessors drop the Is
         * prefix as isFavouriteVideo and setFavouriteVideo. A missing key reads as false.
         */
        @SerializedName("IsFavVideo")
        private boolean IsFavouriteVideo;
        @SerializedName("Sequence")
        private int Sequence;
        /**
         * MFPath and MFVimeoPath are independent strings. Either may be null while the other is
         * set.
         */
        @SerializedName("MFPath")
        private String MFPath;
        @SerializedName("MFVimeoPath")
        private String MFVimeoPath;

        public int getMFID() {
            return MFID;
        }

        public void setMFID(int mfid) {
            MFID = mfid;
        }

        public int getMFTopicID() {
            return MFTopicID;
        }

        public void setMFTopicID(int mfTopicId) {
            MFTopicID = mfTopicId;
        }

        public int getMFChapterID() {
            return MFChapterID;
        }

        public void setMFChapterID(int mfChapterId) {
            MFChapterID = mfChapterId;
        }

        public int getSSMID() {
            return SSMID;
        }

        public void setSSMID(int ssmId) {
            SSMID = ssmId;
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

        public void setMFSubTopicID(int mfSubTopicId) {
            MFSubTopicID = mfSubTopicId;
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

        public int getFevVideoId() {
            return FevVideoId;
        }

        public void setFevVideoId(int fevVideoId) {
            FevVideoId = fevVideoId;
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

        public void setMFPath(String mfPath) {
            MFPath = mfPath;
        }

        public boolean isFavouriteVideo() {
            return IsFavouriteVideo;
        }

        public void setFavouriteVideo(boolean favouriteVideo) {
            IsFavouriteVideo = favouriteVideo;
        }

        public String getMFVimeoPath() {
            return MFVimeoPath;
        }

        public void setMFVimeoPath(String mfVimeoPath) {
            MFVimeoPath = mfVimeoPath;
        }

    }

}
