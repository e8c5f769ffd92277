/*
 * Filled once by its constructor and has no accessors, so Gson serialization is its only output.
 * The description is sent under the key Coursedescription, with a lowercase d. Following the
 * argument order, teacherId is sent as CourseCreatedBy and schoolId as CourseCreatedBySchoolId.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class EditCourseRequest {

    @SerializedName("CourseCreatedBy")
    private String mCourseCreatedBy;

    @SerializedName("CourseCreatedBySchoolId")
    private String mCourseCreatedBySchoolId;

    @SerializedName("CourseId")
    private String mCourseId;

    @SerializedName("CourseName")
    private String mCourseName;

    @SerializedName("Coursedescription")
    private String mCoursedescription;

    public EditCourseRequest(String courseId, String teacherId, String schoolId, String courseName, String courseDescription) {
        mCourseId = courseId;
        mCourseCreatedBy = teacherId;
        mCourseCreatedBySchoolId = schoolId;
        mCourseName = courseName;
        mCoursedescription = courseDescription;
    }

}
