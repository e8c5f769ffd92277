/*
 * Gson target for a semester list reply: a Message, a ResponseCode and a list of Semester entries,
 * each pairing an int id with a name. Keys missing from the JSON leave the list null, the message
 * null and the code 0.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetSemesterListRes extends BaseModel {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ResponseCode")
    private int ResponseCode;
    /**
     * The key Semester matches both the field and the nested class name, but Gson goes by the key
     * string alone, so a missing or differently cased key leaves this list null.
     */
    @SerializedName("Semester")
    private List<Semester> Semester;

    public List<Semester> getSemester() {
        return Semester;
    }

    public void setSemester(List<Semester> Semester) {
        this.Semester = Semester;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    /**
     * Serializable on its own, so an entry can go through Java serialization without the outer
     * reply; with no declared serialVersionUID, changing its fields breaks earlier serialized
     * forms.
     */
    public static class Semester implements Serializable {

        @SerializedName("SemesterId")
        private int SemesterId;
        @SerializedName("SemesterName")
        private String SemesterName;

        public int getSemesterId() {
            return SemesterId;
        }

        public void setSemesterId(int SemesterId) {
            this.SemesterId = SemesterId;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String SemesterName) {
            this.SemesterName = SemesterName;
        }
    }
}
