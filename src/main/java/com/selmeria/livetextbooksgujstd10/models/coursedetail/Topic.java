/*
 * Holds one topic inside a Chapter as Gson maps it from JSON. It has the same four media lists of
 * Files and string counts that Chapter has, plus the topic's number, name and section sequence.
 * Fields are written reflectively through their @SerializedName keys, and a key absent from the
 * JSON leaves its field null. The setters exist for code that builds or changes a topic directly.
 */
package com.selmeria.livetextbooksgujstd10.models.coursedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Topic {

    @SerializedName("AudioCount")
    private String mAudioCount;
    @SerializedName("AudioFiles")
    private List<Files> mAudioFiles;
    /**
     * A copy of the owning chapter's id taken from the JSON. It is not linked to any Chapter
     * object here, so changing one does not update the other.
     */
    @SerializedName("ChapterID")
    private String mChapterID;
    @SerializedName("ImageCount")
    private String mImageCount;
    @SerializedName("ImageFiles")
    private List<Files> mImageFiles;
    @SerializedName("PDFCount")
    private String mPDFCount;
    @SerializedName("PDFFiles")
    private List<Files> mPDFFiles;
    /**
     * SectionSequence and TopicNo are strings, so sorting on them is textual: "10" comes before
     * "2" unless the caller parses them first.
     */
    @SerializedName("SectionSequence")
    private String mSectionSequence;
    @SerializedName("TopicID")
    private String mTopicID;
    @SerializedName("TopicName")
    private String mTopicName;
    @SerializedName("TopicNo")
    private String mTopicNo;
    @SerializedName("VideoCount")
    private String mVideoCount;
    @SerializedName("VideoFiles")
    private List<Files> mVideoFiles;

    public String getAudioCount() {
        return mAudioCount;
    }

    public void setAudioCount(String AudioCount) {
        mAudioCount = AudioCount;
    }

    public List<Files> getAudioFiles() {
        return mAudioFiles;
    }

    public void setAudioFiles(List<Files> AudioFiles) {
        mAudioFiles = AudioFiles;
    }

    public String getChapterID() {
        return mChapterID;
    }

    public void setChapterID(String ChapterID) {
        mChapterID = ChapterID;
    }

    public String getImageCount() {
        return mImageCount;
    }

    public void setImageCount(String ImageCount) {
        mImageCount = ImageCount;
    }

    public List<Files> getImageFiles() {
        return mImageFiles;
    }

    /**
     * Unlike the other setters, the parameter here is named files, so the this qualifier is
     * optional. The list reference is stored, not copied.
     */
    public void setImageFiles(List<Files> files) {
        this.mImageFiles = files;
    }

    public String getPDFCount() {
        return mPDFCount;
    }

    public void setPDFCount(String PDFCount) {
        mPDFCount = PDFCount;
    }

    public List<Files> getPDFFiles() {
        return mPDFFiles;
    }

    public void setPDFFiles(List<Files> PDFFiles) {
        mPDFFiles = PDFFiles;
    }

    public String getSectionSequence() {
        return mSectionSequence;
    }

    public void setSectionSequence(String SectionSequence) {
        mSectionSequence = SectionSequence;
    }

    public String getTopicID() {
        return mTopicID;
    }

    public void setTopicID(String TopicID) {
        mTopicID = TopicID;
    }

    public String getTopicName() {
        return mTopicName;
    }

    public void setTopicName(String TopicName) {
        mTopicName = TopicName;
    }

    public String getTopicNo() {
        return mTopicNo;
    }

    public void setTopicNo(String TopicNo) {
        mTopicNo = TopicNo;
    }

    public String getVideoCount() {
        return mVideoCount;
    }

    public void setVideoCount(String VideoCount) {
        mVideoCount = VideoCount;
    }

    public List<Files> getVideoFiles() {
        return mVideoFiles;
    }

    public void setVideoFiles(List<Files> VideoFiles) {
        mVideoFiles = VideoFiles;
    }

}
