/*
 * Top-level envelope that Gson fills from the reply to AppApiHelper.getIdealCourse: a list of
 * IdealCourse entries, a message string and a numeric response code.
 */
package com.selmeria.livetextbooksgujstd10.models.idealcourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdealCourseResponse {
    @SerializedName("IdealCourse")
    private List<IdealCourse> mIdealCourse;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Boxed Long, so it is null rather than 0 when the key is absent, and unboxing it straight
     * into a long then throws.
     */
    @SerializedName("ResponseCode")
    private Long mResponseCode;

    public List<IdealCourse> getIdealCourse() {
        return mIdealCourse;
    }

    public void setIdealCourse(List<IdealCourse> idealCourse) {
        mIdealCourse = idealCourse;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(Long responseCode) {
        mResponseCode = responseCode;
    }

}
