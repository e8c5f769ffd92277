/*
 * Gson target for a topic list reply: a code, a message and a list of Videos. Each entry carries
 * the chapter, topic and subtopic ids, names, numbers and media paths found in GetChapterTopicRes
 * and GetUpNextVideosRes, plus more flags and four lists of attached files. Each attachment list
 * holds IdealFiles records with their own title, description, size, paths, uploader and flags.
 * Every @SerializedName string is the JSON key that Gson matches case-sensitively. Absent keys
 * leave ints 0, booleans false, and strings and lists null, so each list must be null-checked
 * before use.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTopicListRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * Gson fills a List field with an ArrayList, so deserialized entries stay Java-serializable
     * together with their file lists.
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

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * A separate type from the Videos classes of GetChapterTopicRes and GetUpNextVideosRes, though
     * it repeats their keys. An entry of one can't be passed where another is expected, and a key
     * change must be made in each class.
     */
    public static class Videos implements Serializable {

        @SerializedName("MFID")
        private int MFID;
        @SerializedName("MFTopicID")
        private int MFTopicID;
        /**
         * Field order differs from the other Videos classes, but Gson matches by key, so the order
         * has no effect on parsing.
         */
        @SerializedName("ChapterNo")
        private int ChapterNo;
        @SerializedName("MFChapterID")
        private int MFChapterID;
        @SerializedName("SSMID")
        private int SSMID;
        @SerializedName("ChapterName")
        private String ChapterName;
        @SerializedName("MFSubTopicID")
        private int MFSubTopicID;
        /**
         * Kept as a String, so a JSON number such as 3 is read as "3", while the int ChapterNo and
         * SubTopicNo reject non-numeric text.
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
         * An int, while IdealFiles.FileLength is a long: a length of 3000000000 parses there but
         * makes Gson fail this whole reply here, since it exceeds 2147483647.
         */
        @SerializedName("FileLength")
        private int FileLength;
        @SerializedName("Sequence")
        private int Sequence;
        @SerializedName("FevVideoId")
        private int FevVideoId;
        @SerializedName("MFPath")
        private String MFPath;
        @SerializedName("MFVimeoPath")
        private String MFVimeoPath;
        /**
         * The JSON key ForDemo feeds the field isFree, which isFree and setFree expose; the key
         * string, not these names, decides what Gson reads.
         */
        @SerializedName("ForDemo")
        private boolean isFree;
        /**
         * Read from the key IsFavVideo, which differs from the field name; only the key string
         * must match the payload.
         */
        @SerializedName("IsFavVideo")
        private boolean IsFavouriteVideo;
        @SerializedName("IsFileExist")
        private boolean IsFileExist;
        @SerializedName("IsClientVideo")
        private boolean IsClientVideo;
        /**
         * All four lists share the IdealFiles type, so one record shape serves PDF, video, audio
         * and image attachments. Any of them is null if its key is missing, or empty if the server
         * sends [].
         */
        @SerializedName("PDFFiles")
        private List<IdealFiles> PDFFiles;
        @SerializedName("VideoFiles")
        private List<IdealFiles> VideoFiles;
        @SerializedName("AudioFiles")
        private List<IdealFiles> AudioFiles;
        /**
         * Videos.IdealFiles names the same nested class as IdealFiles above; the qualifier changes
         * nothing.
         */
        @SerializedName("ImageFiles")
        private List<Videos.IdealFiles> ImageFiles;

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

        public int getFevVideoId() {
            return FevVideoId;
        }

        public void setFevVideoId(int FevVideoId) {
            this.FevVideoId = FevVideoId;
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

        public boolean isFavouriteVideo() {
            return IsFavouriteVideo;
        }

        public void setFavouriteVideo(boolean isFavouriteVideo) {
            IsFavouriteVideo = isFavouriteVideo;
        }

        public boolean isFileExist() {
            return IsFileExist;
        }

        public void setFileExist(boolean fileExist) {
            IsFileExist = fileExist;
        }

        public boolean isClientVideo() {
            return IsClientVideo;
        }

        public void setClientVideo(boolean clientVideo) {
            IsClientVideo = clientVideo;
        }

        public List<IdealFiles> getPDFFiles() {
            return PDFFiles;
        }

        /**
         * The setters keep the list passed in, not a copy, so the caller and this entry then share
         * it.
         */
        public void setPDFFiles(List<IdealFiles> PDFFiles) {
            this.PDFFiles = PDFFiles;
        }

        public List<IdealFiles> getVideoFiles() {
            return VideoFiles;
        }

        public void setVideoFiles(List<IdealFiles> VideoFiles) {
            this.VideoFiles = VideoFiles;
        }

        public List<IdealFiles> getAudioFiles() {
            return AudioFiles;
        }

        public void setAudioFiles(List<IdealFiles> audioFiles) {
            AudioFiles = audioFiles;
        }

        /**
         * Returns the ForDemo value, which is false when the key is absent.
         */
        public boolean isFree() {
            return isFree;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        public List<IdealFiles> getImageFiles() {
            return ImageFiles;
        }

        public void setImageFiles(List<IdealFiles> imageFiles) {
            ImageFiles = imageFiles;
        }

        /**
         * Attachment record used by all four file lists of a Videos entry. Like the outer class,
         * it declares no serialVersionUID, so Java serialization of it depends on an unchanged set
         * of fields.
         */
        public static class IdealFiles implements Serializable{
            @SerializedName("MFID")
            private int MFID;
            @SerializedName("Title")
            private String Title;
            @SerializedName("Description")
            private String Description;
            /**
             * A long, so sizes above the int limit, for example 3000000000, parse here, though
             * they would fail in the int FileLength of Videos.
             */
            @SerializedName("FileLength")
            private long FileLength;
            @SerializedName("MFPath")
            private String MFPath;
            @SerializedName("Sequence")
            private int Sequence;
            @SerializedName("MFVimeoPath")
            private String MFVimeoPath;
            /**
             * An int that defaults to 0 when the key is absent, so 0 can't be told apart from a
             * missing value.
             */
            @SerializedName("UploadedById")
            private int UploadedById;
            @SerializedName("UploadedByName")
            private String UploadedByName;
            @SerializedName("IsClientVideo")
            private boolean IsClientVideo;
            @SerializedName("IsFileExist")
            private boolean IsFileExist;
            /**
             * Null when the key is absent or sent as JSON null.
             */
            @SerializedName("YouTubeLink")
            private String YouTubeLink;
            /**
             * The key ForDemo maps to isFree here too; the entry and each attachment carry their
             * own value, and nothing in this code links them.
             */
            @SerializedName("ForDemo")
            private boolean isFree;

            public boolean isFree() {
                return isFree;
            }

            public void setFree(boolean free) {
                isFree = free;
            }

            public String getYouTubeLink() {
                return YouTubeLink;
            }

            public void setYouTubeLink(String youTubeLink) {
                YouTubeLink = youTubeLink;
            }

            /**
             * Gson sets IsFileExist from the payload alone; nothing in this class checks for any
             * file.
             */
            public boolean isFileExist() {
                return IsFileExist;
            }

            public void setFileExist(boolean fileExist) {
                IsFileExist = fileExist;
            }

            public int getMFID() {
                return MFID;
            }

            public void setMFID(int MFID) {
                this.MFID = MFID;
            }

            public long getFileLength() {
                return FileLength;
            }

            public void setFileLength(long FileLength) {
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

            public int getUploadedById() {
                return UploadedById;
            }

            public void setUploadedById(int UploadedById) {
                this.UploadedById = UploadedById;
            }

            public String getUploadedByName() {
                return UploadedByName;
            }

            public void setUploadedByName(String UploadedByName) {
                this.UploadedByName = UploadedByName;
            }

            public boolean isClientVideo() {
                return IsClientVideo;
            }

            public void setClientVideo(boolean clientVideo) {
                IsClientVideo = clientVideo;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }
        }
    }
}
