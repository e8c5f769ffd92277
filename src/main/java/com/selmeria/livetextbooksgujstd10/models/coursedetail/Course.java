/*
 * Top-level course record that Gson fills from JSON, holding identity and name fields,
 * whole-course media counts as strings, and the list of Chapter objects through which Topic and
 * Files entries are reached. Fields are set by reflection through their @SerializedName keys, and
 * any absent key leaves its field null.
 */
package com.selmeria.livetextbooksgujstd10.models.coursedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Course {

    /**
     * Course-wide count, kept as a string like the per-chapter counts. It is not computed from the
     * chapters here, so it can differ from their total.
     */
    @SerializedName("AudioCount")
    private String mAudioCount;
    /**
     * Null when the JSON has no Chapters key. getChapters returns this same list, not a copy.
     */
    @SerializedName("Chapters")
    private List<Chapter> mChapters;
    @SerializedName("CourseId")
    private String mCourseId;
    @SerializedName("CourseName")
    private String mCourseName;
    @SerializedName("CourseType")
    private String mCourseType;
    @SerializedName("ImageCount")
    private String mImageCount;
    @SerializedName("PDFCount")
    private String mPDFCount;
    @SerializedName("SubjectStandardMapId")
    private String mSubjectStandardMapId;
    @SerializedName("VideoCount")
    private String mVideoCount;

    public String getAudioCount() {
        return mAudioCount;
    }

    public void setAudioCount(String AudioCount) {
        mAudioCount = AudioCount;
    }

    public List<Chapter> getChapters() {
        return mChapters;
    }

    public void setChapters(List<Chapter> Chapters) {
        mChapters = Chapters;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String CourseId) {
        mCourseId = CourseId;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String CourseName) {
        mCourseName = CourseName;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public void setCourseType(String CourseType) {
        mCourseType = CourseType;
    }

    public String getImageCount() {
        return mImageCount;
    }

    public void setImageCount(String ImageCount) {
        mImageCount = ImageCount;
    }

    public String getPDFCount() {
        return mPDFCount;
    }

    public void setPDFCount(String PDFCount) {
        mPDFCount = PDFCount;
    }

    public String getSubjectStandardMapId() {
        return mSubjectStandardMapId;
    }

    public void setSubjectStandardMapId(String SubjectStandardMapId) {
        mSubjectStandardMapId = SubjectStandardMapId;
    }

    public String getVideoCount() {
        return mVideoCount;
    }

    public void setVideoCount(String VideoCount) {
        mVideoCount = VideoCount;
    }

}
