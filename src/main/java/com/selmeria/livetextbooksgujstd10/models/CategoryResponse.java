/*
 * Gson-mapped course category entry with a name, a string ID and an active flag.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    /**
     * The annotations map the m-prefixed Java names to the server's keys.
     */
    @SerializedName("CourseCategory")
    private String mCourseCategory;
    @SerializedName("CourseCategoryId")
    private String mCourseCategoryId;
    /**
     * A boxed Boolean, so an absent IsActive key leaves null rather than false, and unboxing it in
     * a condition throws NullPointerException.
     */
    @SerializedName("IsActive")
    private Boolean mIsActive;

    public String getCourseCategory() {
        return mCourseCategory;
    }

    public void setCourseCategory(String CourseCategory) {
        this.mCourseCategory = CourseCategory;
    }

    public String getCourseCategoryId() {
        return mCourseCategoryId;
    }

    public void setCourseCategoryId(String CourseCategoryId) {
        this.mCourseCategoryId = CourseCategoryId;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean IsActive) {
        this.mIsActive = IsActive;
    }

}
