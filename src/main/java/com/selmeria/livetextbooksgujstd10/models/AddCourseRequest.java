/*
 * Request body for creating a course. All seven values, IDs included, are strings set through the
 * constructor and serialized by Gson under the keys in the @SerializedName annotations, so the
 * m-prefixed Java names never reach the JSON. The constructor's parameter order is name,
 * description, type, category, subject-standard mapping, creator, school. This differs from the
 * field order, so positional arguments must follow the constructor, not the declarations.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class AddCourseRequest {

    /**
     * IDs are held as strings, so Gson writes them as JSON strings rather than numbers; a null
     * value is left out of the output under default Gson settings.
     */
    @SerializedName("CourseCategoryId")
    private String mCourseCategoryId;
    @SerializedName("CourseCreatedBy")
    private String mCourseCreatedBy;
    @SerializedName("CourseCreatedBySchoolId")
    private String mCourseCreatedBySchoolId;
    @SerializedName("CourseName")
    private String mCourseName;
    @SerializedName("CourseType")
    private String mCourseType;
    @SerializedName("Coursedescription")
    private String mCoursedescription;
    @SerializedName("SubjectStandardMappId")
    private String mSubjectStandardMappId;

    /**
     * The category ID comes fourth and the creator IDs come last. Every parameter is a String, so
     * swapping two arguments compiles without error but sends the values under the wrong keys.
     */
    public AddCourseRequest(String mCourseName, String mCoursedescription, String mCourseType, String mCourseCategoryId,
                            String mSubjectStandardMappId, String mCourseCreatedBy, String mCourseCreatedBySchoolId){
        this.mCourseCategoryId = mCourseCategoryId;
        this.mCourseCreatedBy = mCourseCreatedBy;
        this.mCourseCreatedBySchoolId = mCourseCreatedBySchoolId;
        this.mCourseName = mCourseName;
        this.mCourseType = mCourseType;
        this.mCoursedescription = mCoursedescription;
        this.mSubjectStandardMappId = mSubjectStandardMappId;
    }
    public String getCourseCategoryId() {
        return mCourseCategoryId;
    }

    public void setCourseCategoryId(String CourseCategoryId) {
        this.mCourseCategoryId = CourseCategoryId;
    }

    public String getCourseCreatedBy() {
        return mCourseCreatedBy;
    }

    public void setCourseCreatedBy(String CourseCreatedBy) {
        this.mCourseCreatedBy = CourseCreatedBy;
    }

    public String getCourseCreatedBySchoolId() {
        return mCourseCreatedBySchoolId;
    }

    public void setCourseCreatedBySchoolId(String CourseCreatedBySchoolId) {
        this.mCourseCreatedBySchoolId = CourseCreatedBySchoolId;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String CourseName) {
        this.mCourseName = CourseName;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public void setCourseType(String CourseType) {
        this.mCourseType = CourseType;
    }

    public String getCoursedescription() {
        return mCoursedescription;
    }

    public void setCoursedescription(String Coursedescription) {
        this.mCoursedescription = Coursedescription;
    }

    public String getSubjectStandardMappId() {
        return mSubjectStandardMappId;
    }

    public void setSubjectStandardMappId(String SubjectStandardMappId) {
        this.mSubjectStandardMappId = SubjectStandardMappId;
    }
}
