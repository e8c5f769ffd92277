/*
 * Gson-mapped standard inside an IdealCourse: its numeric id and name, a flag for whether it has
 * semesters, and the semester list itself.
 */
package com.selmeria.livetextbooksgujstd10.models.idealcourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Standard {
    /**
     * Boxed Boolean, so it is null when the key is missing; compare it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
    @SerializedName("HasSemester")
    private Boolean mHasSemester;
    @SerializedName("Semester")
    private List<Semester> mSemester;
    /**
     * Primitive int, so a missing or null StandardID leaves the field at 0, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("StandardID")
    private int mStandardID;
    @SerializedName("StandardName")
    private String mStandardName;

    public Boolean getHasSemester() {
        return mHasSemester;
    }

    public void setHasSemester(Boolean hasSemester) {
        mHasSemester = hasSemester;
    }

    public List<Semester> getSemester() {
        return mSemester;
    }

    public void setSemester(List<Semester> semester) {
        mSemester = semester;
    }

    public int getStandardID() {
        return mStandardID;
    }

    public void setStandardID(int standardID) {
        mStandardID = standardID;
    }

    public String getStandardName() {
        return mStandardName;
    }

    public void setStandardName(String standardName) {
        mStandardName = standardName;
    }
}
