/*
 * Maps one course entry from JSON through Gson, binding each field to the key given in its
 * @SerializedName. Because the Java names differ from the keys, renaming a field leaves parsing
 * unchanged, but editing an annotation changes what is read. The accessors drop the m prefix, e.g.
 * getCourseId returns mCourseId.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class CourseResponse {

    @SerializedName("CourseCategory")
    private String mCourseCategory;
    @SerializedName("CourseDescription")
    private String mCourseDescription;
    /**
     * Typed as String, so Gson reads a numeric JSON value such as 42 as the text "42", and callers
     * comparing ids must compare strings.
     */
    @SerializedName("CourseId")
    private String mCourseId;
    @SerializedName("CourseName")
    private String mCourseName;
    @SerializedName("CourseStandard")
    private String mCourseStandard;
    /**
     * TotalSize and TotalVideos are both strings, so a caller must parse them before doing any
     * arithmetic.
     */
    @SerializedName("TotalSize")
    private String mTotalSize;
    @SerializedName("TotalVideos")
    private String mTotalVideos;
    /**
     * Unlike CourseId this is an int, so an absent key leaves it at 0.
     */
    @SerializedName("CreatedbyTeacherId")
    private int CreatedbyTeacherId;
    @SerializedName("SubjectName")
    private String SubjectName;
    @SerializedName("BMSFlow")
    private String BMSFlow;

    public int getCreatedbyTeacherId() {
        return CreatedbyTeacherId;
    }

    public void setCreatedbyTeacherId(int createdbyTeacherId) {
        CreatedbyTeacherId = createdbyTeacherId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getBMSFlow() {
        return BMSFlow;
    }

    public void setBMSFlow(String BMSFlow) {
        this.BMSFlow = BMSFlow;
    }

    public String getCourseCategory() {
        return mCourseCategory;
    }

    public void setCourseCategory(String mCourseCategory) {
        this.mCourseCategory = mCourseCategory;
    }

    public String getCourseDescription() {
        return mCourseDescription;
    }

    public void setCourseDescription(String description) {
        mCourseDescription = description;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public String getCourseStandard() {
        return mCourseStandard;
    }

    public void setCourseStandard(String standard) {
        mCourseStandard = standard;
    }

    public String getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(String size) {
        mTotalSize = size;
    }

    public String getTotalVideos() {
        return mTotalVideos;
    }

    public void setTotalVideos(String videos) {
        mTotalVideos = videos;
    }

}
