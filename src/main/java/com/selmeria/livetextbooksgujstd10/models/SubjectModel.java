/*
 * Holds one subject's name, id, standard id and progress figures, with public fields plus matching
 * getters and setters.
 */
package com.selmeria.livetextbooksgujstd10.models;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java serialization; unlike the response
 * models it has no BaseModel parent.
 */
public class SubjectModel implements Serializable {

    /**
     * Public fields and accessors touch the same state, so a write through either is seen by the
     * other.
     */
    public String SubjectName;
    public int SubjectID;
    public int SubjectStandardID;

    /**
     * Progress and both counts are Strings, so a caller computing a ratio must parse them first,
     * e.g. "3" and "12" to 3 and 12; each is null until set.
     */
    public String SubjectProgress;
    public String SubjectCompletedCount;
    public String SubjectTotalCount;

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public int getSubjectStandardID() {
        return SubjectStandardID;
    }

    public void setSubjectStandardID(int subjectStandardID) {
        SubjectStandardID = subjectStandardID;
    }

    public String getSubjectProgress() {
        return SubjectProgress;
    }

    public void setSubjectProgress(String subjectProgress) {
        SubjectProgress = subjectProgress;
    }

    public String getSubjectCompletedCount() {
        return SubjectCompletedCount;
    }

    public void setSubjectCompletedCount(String subjectCompletedCount) {
        SubjectCompletedCount = subjectCompletedCount;
    }

    public String getSubjectTotalCount() {
        return SubjectTotalCount;
    }

    public void setSubjectTotalCount(String subjectTotalCount) {
        SubjectTotalCount = subjectTotalCount;
    }
}
