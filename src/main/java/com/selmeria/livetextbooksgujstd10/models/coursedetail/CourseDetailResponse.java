/*
 * Gson fills mCourse from "Course" and mResponseCode from "ResponseCode", so the m-prefixed names
 * never appear in the JSON. The code is a String, so any check for success must compare strings,
 * not ints.
 */
package com.selmeria.livetextbooksgujstd10.models.coursedetail;

import com.google.gson.annotations.SerializedName;

/** Reply to Course/GetCourseDetailWithCount; ResponseCode is kept as the text sent, e.g. "200". */
@SuppressWarnings("unused")
public class CourseDetailResponse {

    @SerializedName("Course")
    private Course mCourse;
    @SerializedName("ResponseCode")
    private String mResponseCode;

    public Course getCourse() {
        return mCourse;
    }

    public void setCourse(Course Course) {
        mCourse = Course;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(String ResponseCode) {
        mResponseCode = ResponseCode;
    }
}
