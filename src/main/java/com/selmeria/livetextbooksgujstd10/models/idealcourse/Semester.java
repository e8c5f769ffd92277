/*
 * Gson-mapped id and name pair for one semester, held in Standard's semester list.
 */
package com.selmeria.livetextbooksgujstd10.models.idealcourse;

import com.google.gson.annotations.SerializedName;

public class Semester {

    /**
     * The fields carry the JSON key names themselves, but the annotations still do the binding, so
     * a Java-side rename stays harmless only while the annotation strings are kept.
     */
    @SerializedName("SemesterID")
    private String SemesterID;
    @SerializedName("SemesterName")
    private String SemesterName;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getSemesterName() {
        return SemesterName;
    }

    public void setSemesterName(String semesterName) {
        SemesterName = semesterName;
    }

}
