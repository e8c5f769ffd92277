/*
 * Gson-mapped response for a scratch card activation call. The outer object holds a single nested
 * result under the key ActivateScratchcardnewV3Result. The nested class carries a success flag, a
 * numeric code, a message, and subject, standard, medium and activation details. Parsing through
 * BaseModel.toModelClass yields null for null or empty input and for any parse error. Gson also
 * leaves the nested result null when its key is absent, so a caller must null-check both the outer
 * object and getActivateScratchcardnewV3Result() before reading fields.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivateScratchCardRes extends BaseModel {

    /**
     * Gson matches this key case-sensitively, so it must match the server's exact spelling;
     * otherwise the field stays null.
     */
    @SerializedName("ActivateScratchcardnewV3Result")
    private ActivateScratchcardnewV3Result activateScratchcardnewV3Result;

    public ActivateScratchcardnewV3Result getActivateScratchcardnewV3Result() {
        return activateScratchcardnewV3Result;
    }

    public void setActivateScratchcardnewV3Result(ActivateScratchcardnewV3Result activateScratchcardnewV3Result) {
        this.activateScratchcardnewV3Result = activateScratchcardnewV3Result;
    }

    /**
     * Static nested, so Gson can build it without an outer instance. It is Serializable because
     * the outer class is Serializable through BaseModel, and Java serialization of the outer
     * object would fail on a non-Serializable field.
     */
    public static class ActivateScratchcardnewV3Result implements Serializable {

        /**
         * Primitive fields default to false or 0 when their key is absent, so an absent Result
         * reads the same as an explicit false.
         */
        @SerializedName("Result")
        private boolean Result;
        @SerializedName("Code")
        private int Code;
        @SerializedName("Message")
        private String Message;
        @SerializedName("Subjectstandard")
        private String Subjectstandard;
        @SerializedName("SyncDBBMSIDs")
        private String SyncDBBMSIDs;
        /**
         * Remaining days arrive as a string rather than a number, so they must be parsed before
         * any arithmetic.
         */
        @SerializedName("Remainingdays")
        private String Remainingdays;
        @SerializedName("ActivationCode")
        private String ActivationCode;
        @SerializedName("SubjectName")
        private String SubjectName;
        @SerializedName("StandardName")
        private String StandardName;
        @SerializedName("Medium")
        private String Medium;
        /**
         * Primitive int, so an absent PackageIclassUserId key leaves 0.
         */
        @SerializedName("PackageIclassUserId")
        private int PackageIclassUserId;

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        public int getPackageIclassUserId() {
            return PackageIclassUserId;
        }

        /**
         * The parameter name differs in case from the field, so this setter assigns without this.,
         * unlike the other setters here.
         */
        public void setPackageIclassUserId(int packageIclassUserId) {
            PackageIclassUserId = packageIclassUserId;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getSubjectstandard() {
            return Subjectstandard;
        }

        public void setSubjectstandard(String Subjectstandard) {
            this.Subjectstandard = Subjectstandard;
        }

        public String getSyncDBBMSIDs() {
            return SyncDBBMSIDs;
        }

        public void setSyncDBBMSIDs(String SyncDBBMSIDs) {
            this.SyncDBBMSIDs = SyncDBBMSIDs;
        }

        public String getRemainingdays() {
            return Remainingdays;
        }

        public void setRemainingdays(String Remainingdays) {
            this.Remainingdays = Remainingdays;
        }

        public String getActivationCode() {
            return ActivationCode;
        }

        public void setActivationCode(String ActivationCode) {
            this.ActivationCode = ActivationCode;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public String getMedium() {
            return Medium;
        }

        public void setMedium(String Medium) {
            this.Medium = Medium;
        }
    }
}
