/*
 * Holds one chapter of a course as Gson fills it from JSON. Each field is bound to its key by
 * @SerializedName, so a Java field can be renamed but the annotation string must match the JSON
 * key exactly. A chapter carries its own audio, image, PDF and video entries as lists of Files,
 * plus a list of Topic objects that repeat the same media lists at topic level. Gson writes the
 * private fields by reflection, so the setters serve only code that builds or edits a chapter
 * directly. Any key missing from the JSON leaves its field null.
 */
package com.selmeria.livetextbooksgujstd10.models.coursedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suppresses unused-member warnings, since Gson reads and writes these fields reflectively rather
 * than through calls the compiler can trace.
 */
@SuppressWarnings("unused")
public class Chapter {

    /**
     * Counts are kept as strings, so a JSON number such as 3 arrives as "3" and callers must parse
     * it. Nothing here checks that a count matches the size of the matching list.
     */
    @SerializedName("AudioCount")
    private String mAudioCount;
    @SerializedName("AudioFiles")
    private List<Files> mAudioFiles;
    /**
     * Each Topic carries its own ChapterID key, and this class does not check that it equals this
     * value.
     */
    @SerializedName("ChapterID")
    private String mChapterID;
    @SerializedName("ChapterImg")
    private String mChapterImg;
    @SerializedName("ChapterName")
    private String mChapterName;
    @SerializedName("ChapterNumber")
    private String mChapterNumber;
    @SerializedName("ChapterURL")
    private String mChapterURL;
    @SerializedName("ChapterVisibility")
    private String mChapterVisibility;
    @SerializedName("ChapterWeightage")
    private String mChapterWeightage;
    @SerializedName("CreatedVersion")
    private String mCreatedVersion;
    @SerializedName("ImageCount")
    private String mImageCount;
    /**
     * Unlike its neighbours, this field has no m prefix. Gson maps by the annotation, so the name
     * does not affect parsing, but the setter must qualify it with this.
     */
    @SerializedName("ImageFiles")
    private List<Files> ImageFiles;
    @SerializedName("IsActive")
    private String mIsActive;
    @SerializedName("PDFCount")
    private String mPDFCount;
    @SerializedName("PDFFiles")
    private List<Files> mPDFFiles;
    @SerializedName("SubjectName")
    private String mSubjectName;
    @SerializedName("SubjectStandardID")
    private String mSubjectStandardID;
    /**
     * Null when the JSON omits Topics and empty when it sends an empty array, so code walking from
     * chapter to topic must handle both.
     */
    @SerializedName("Topics")
    private List<Topic> mTopics;
    @SerializedName("UnitID")
    private String mUnitID;
    @SerializedName("UpdatedVersion")
    private String mUpdatedVersion;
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

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this chapter
     * too.
     */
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

    public String getChapterImg() {
        return mChapterImg;
    }

    public void setChapterImg(String ChapterImg) {
        mChapterImg = ChapterImg;
    }

    public String getChapterName() {
        return mChapterName;
    }

    public void setChapterName(String ChapterName) {
        mChapterName = ChapterName;
    }

    public String getChapterNumber() {
        return mChapterNumber;
    }

    public void setChapterNumber(String ChapterNumber) {
        mChapterNumber = ChapterNumber;
    }

    public String getChapterURL() {
        return mChapterURL;
    }

    public void setChapterURL(String ChapterURL) {
        mChapterURL = ChapterURL;
    }

    public String getChapterVisibility() {
        return mChapterVisibility;
    }

    public void setChapterVisibility(String ChapterVisibility) {
        mChapterVisibility = ChapterVisibility;
    }

    public String getChapterWeightage() {
        return mChapterWeightage;
    }

    public void setChapterWeightage(String ChapterWeightage) {
        mChapterWeightage = ChapterWeightage;
    }

    public String getCreatedVersion() {
        return mCreatedVersion;
    }

    public void setCreatedVersion(String CreatedVersion) {
        mCreatedVersion = CreatedVersion;
    }

    public String getImageCount() {
        return mImageCount;
    }

    public void setImageCount(String ImageCount) {
        mImageCount = ImageCount;
    }

    public List<Files> getImageFiles() {
        return ImageFiles;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field instead of the parameter.
     */
    public void setImageFiles(List<Files> ImageFiles) {
        this.ImageFiles = ImageFiles;
    }

    public String getIsActive() {
        return mIsActive;
    }

    public void setIsActive(String IsActive) {
        mIsActive = IsActive;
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

    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String SubjectName) {
        mSubjectName = SubjectName;
    }

    public String getSubjectStandardID() {
        return mSubjectStandardID;
    }

    public void setSubjectStandardID(String SubjectStandardID) {
        mSubjectStandardID = SubjectStandardID;
    }

    public List<Topic> getTopics() {
        return mTopics;
    }

    public void setTopics(List<Topic> Topics) {
        mTopics = Topics;
    }

    public String getUnitID() {
        return mUnitID;
    }

    public void setUnitID(String UnitID) {
        mUnitID = UnitID;
    }

    public String getUpdatedVersion() {
        return mUpdatedVersion;
    }

    public void setUpdatedVersion(String UpdatedVersion) {
        mUpdatedVersion = UpdatedVersion;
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
