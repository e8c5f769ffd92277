/*
 * Set once through the constructor and has no getters or setters, so it is write-only. In the
 * argument order, teacherId is sent as CourseCreatedBy and schoolId as CourseCreatedBySchoolId.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class DeleteCourseRequest {

    @SerializedName("CourseCreatedBy")
    private String mCourseCreatedBy;

    @SerializedName("CourseCreatedBySchoolId")
    private String mCourseCreatedBySchoolId;

    @SerializedName("CourseId")
    private String mCourseId;

    public DeleteCourseRequest(String courseId, String teacherId, String schoolId) {
        mCourseId = courseId;
        mCourseCreatedBy = teacherId;
        mCourseCreatedBySchoolId = schoolId;
    }

}
