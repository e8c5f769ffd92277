/*
 * Describes one course offering as parsed by Gson: a board and a medium, each as an id plus a
 * name, the course name, and a nested list of Standard entries that in turn hold semesters. Each
 * field is bound to its JSON key by @SerializedName, so a Java field can be renamed freely but
 * changing an annotation string breaks parsing. The accessors only read and write the fields.
 */
package com.selmeria.livetextbooksgujstd10.models.idealcourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdealCourse {
    @SerializedName("BoardId")
    private String mBoardId;
    @SerializedName("BoardName")
    private String mBoardName;
    @SerializedName("CourseName")
    private String mCourseName;
    @SerializedName("MediumId")
    private String mMediumId;
    @SerializedName("MediumName")
    private String mMediumName;
    /**
     * This key is lower case, unlike the others here. The list stays null, not empty, when the
     * reply has no such key, so callers that loop over it must check for null first.
     */
    @SerializedName("standards")
    private List<Standard> mStandards;

    public String getBoardId() {
        return mBoardId;
    }

    public void setBoardId(String boardId) {
        mBoardId = boardId;
    }

    public String getBoardName() {
        return mBoardName;
    }

    public void setBoardName(String boardName) {
        mBoardName = boardName;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public String getMediumId() {
        return mMediumId;
    }

    public void setMediumId(String mediumId) {
        mMediumId = mediumId;
    }

    public String getMediumName() {
        return mMediumName;
    }

    public void setMediumName(String mediumName) {
        mMediumName = mediumName;
    }

    public List<Standard> getStandards() {
        return mStandards;
    }

    public void setStandards(List<Standard> standards) {
        mStandards = standards;
    }

}
