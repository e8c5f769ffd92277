/*
 * Reads a chapter list from a reply with a response code and message. Gson fills each Chapters
 * entry by key: chapter id, number and name, an SSMID, a topic count, four file lists typed as
 * GetTopicListRes.Videos.IdealFiles, and a nested videos list. Some Java field names differ from
 * their keys, so a renamed key must be changed in its annotation, not in the field name. A missing
 * list stays null, and a missing number stays 0.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetChapterListRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    /**
     * The key is lower-case "chapters"; if it is absent the list is null, not empty.
     */
    @SerializedName("chapters")
    private List<Chapters> chapters;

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

    public List<Chapters> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapters> chapters) {
        this.chapters = chapters;
    }

    /**
     * One chapter entry, holding its own media lists so one reply describes a chapter's files
     * without a further request.
     */
    public static class Chapters implements Serializable {
        /**
         * The key "ChapterId" fills the field ChapterID, which is read through getChapterID.
         */
        @SerializedName("ChapterId")
        private int ChapterID;

        /**
         * The key "ChapterNo" fills ChapterNumber; it is an int, so a missing number reads as 0.
         */
        @SerializedName("ChapterNo")
        private int ChapterNumber;

        @SerializedName("ChapterName")
        private String ChapterName;

        @SerializedName("SSMID")
        private int SSMID;


        /**
         * All four file lists share the element type GetTopicListRes.Videos.IdealFiles and differ
         * only by key; each stays null when its key is missing.
         */
        @SerializedName("PDFFiles")
        private List<GetTopicListRes.Videos.IdealFiles> PDFFiles;

        @SerializedName("VideoFiles")
        private List<GetTopicListRes.Videos.IdealFiles> VideoFiles;

        @SerializedName("AudioFiles")
        private List<GetTopicListRes.Videos.IdealFiles> AudioFiles;

        @SerializedName("ImageFiles")
        private List<GetTopicListRes.Videos.IdealFiles> ImageFiles;

        /**
         * A count sent by the server; nothing here checks it against any list in the entry.
         */
        @SerializedName("TopicCount")
        private int TopicCount;

        /**
         * Declared as ArrayList, unlike the List-typed file fields, and read from the lower-case
         * key "videos".
         */
        @SerializedName("videos")
        private ArrayList<Videos> videos;

        public int getTopicCount() {
            return TopicCount;
        }

        public void setTopicCount(int topicCount) {
            TopicCount = topicCount;
        }

        public List<GetTopicListRes.Videos.IdealFiles> getPDFFiles() {
            return PDFFiles;
        }

        public void setPDFFiles(List<GetTopicListRes.Videos.IdealFiles> PDFFiles) {
            this.PDFFiles = PDFFiles;
        }

        public List<GetTopicListRes.Videos.IdealFiles> getVideoFiles() {
            return VideoFiles;
        }

        public void setVideoFiles(List<GetTopicListRes.Videos.IdealFiles> videoFiles) {
            VideoFiles = videoFiles;
        }

        public List<GetTopicListRes.Videos.IdealFiles> getAudioFiles() {
            return AudioFiles;
        }

        public void setAudioFiles(List<GetTopicListRes.Videos.IdealFiles> audioFiles) {
            AudioFiles = audioFiles;
        }

        public List<GetTopicListRes.Videos.IdealFiles> getImageFiles() {
            return ImageFiles;
        }

        public void setImageFiles(List<GetTopicListRes.Videos.IdealFiles> imageFiles) {
            ImageFiles = imageFiles;
        }

        public int getChapterNumber() {
            return ChapterNumber;
        }

        public void setChapterNumber(int chapterNumber) {
            ChapterNumber = chapterNumber;
        }

        public int getChapterID() {
            return ChapterID;
        }

        public void setChapterID(int chapterID) {
            ChapterID = chapterID;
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

        public ArrayList<Videos> getVideos() {
            return videos;
        }

        public void setVideos(ArrayList<Videos> videos) {
            this.videos = videos;
        }

        /**
         * A media file entry holding only a path and a size.
         */
        public static class Videos implements Serializable {
            @SerializedName("MFPath")
            private String MFPath;

            /**
             * A long, so sizes above the int limit of about 2.1 billion bytes still fit; a missing
             * value reads as 0.
             */
            @SerializedName("FileLength")
            private long FileLength;

            public String getMFPath() {
                return MFPath;
            }

            public void setMFPath(String MFPath) {
                this.MFPath = MFPath;
            }

            public long getFileLength() {
                return FileLength;
            }

            public void setFileLength(long fileLength) {
                FileLength = fileLength;
            }
        }
    }
}
