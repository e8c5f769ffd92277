/*
 * Holds the parsed reply to a profile request: a response code and message, one Profile with
 * contact and billing fields, and a list of per-subject Progress entries. Gson binds each field to
 * the JSON key in its SerializedName annotation. Renaming a Java field leaves parsing unchanged,
 * but editing an annotation changes which key is read. The nested classes are static and
 * Serializable, so each can be built or passed on without an outer instance.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViewProfileResponse {

    @SerializedName("ResponseCode")
    private int ResponseCode;
    /**
     * Bound to the key "Message", not "ResponseMessage" as in the other response models here.
     */
    @SerializedName("Message")
    private String ResponseMessage;
    /**
     * Null if the reply has no profile key, so callers of getProfile must allow for that.
     */
    @SerializedName("profile")
    private Profile profile;
    /**
     * Holds one entry per subject in the reply. It is null, not empty, when the key is missing.
     */
    @SerializedName("progress")
    private List<Progress> progress;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public List<Progress> getProgress() {
        return progress;
    }

    public void setProgress(List<Progress> progress) {
        this.progress = progress;
    }

    /**
     * The key names differ from the field names in case: the key "UserID" fills UserId and
     * "EmailID" fills EmailId. The JSON spelling therefore exists only in the annotations.
     */
    public static class Profile implements Serializable {

        @SerializedName("UserID")
        private String UserId;
        @SerializedName("FullName")
        private String FullName;
        @SerializedName("ProfileImgPath")
        private String ProfileImgPath;
        @SerializedName("MobileNo")
        private String MobileNo;
        @SerializedName("Address")
        private String Address;
        @SerializedName("AreaPIN")
        private String AreaPIN;
        @SerializedName("EmailID")
        private String EmailId;
        @SerializedName("City")
        private String City;
        /**
         * State is the only numeric field in Profile. It is an int code rather than a name and
         * reads as 0 when absent, while City and Country stay strings.
         */
        @SerializedName("State")
        private int State;
        @SerializedName("Country")
        private String Country;
        @SerializedName("CompanyName")
        private String CompanyName;
        @SerializedName("GSTNo")
        private String GSTNo;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public String getProfileImgPath() {
            return ProfileImgPath;
        }

        public void setProfileImgPath(String profileImgPath) {
            ProfileImgPath = profileImgPath;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAreaPIN() {
            return AreaPIN;
        }

        public void setAreaPIN(String areaPIN) {
            AreaPIN = areaPIN;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getGSTNo() {
            return GSTNo;
        }

        public void setGSTNo(String GSTNo) {
            this.GSTNo = GSTNo;
        }
    }

    /**
     * All progress values arrive as strings, including the counts and the percentage, so they must
     * be parsed before any arithmetic.
     */
    public static class Progress implements Serializable {

        @SerializedName("SubjectName")
        private String SubjectName;
        @SerializedName("TotalVideos")
        private String TotalVideos;
        @SerializedName("CompletedVideos")
        private String CompletedVideos;
        /**
         * Also a string: a value such as "45" must be parsed before it is compared or used as a
         * number.
         */
        @SerializedName("ProgressPercentage")
        private String ProgressPercentage;
        /**
         * Filled only from a key spelled exactly RemaoningVideos, and the accessors use the same
         * spelling. It is read straight from the reply, not computed as TotalVideos minus
         * CompletedVideos.
         */
        @SerializedName("RemaoningVideos")
        private String RemaoningVideos;

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public String getTotalVideos() {
            return TotalVideos;
        }

        public void setTotalVideos(String totalVideos) {
            TotalVideos = totalVideos;
        }

        public String getCompletedVideos() {
            return CompletedVideos;
        }

        public void setCompletedVideos(String completedVideos) {
            CompletedVideos = completedVideos;
        }

        public String getProgressPercentage() {
            return ProgressPercentage;
        }

        public void setProgressPercentage(String progressPercentage) {
            ProgressPercentage = progressPercentage;
        }

        public String getRemaoningVideos() {
            return RemaoningVideos;
        }

        public void setRemaoningVideos(String remaoningVideos) {
            RemaoningVideos = remaoningVideos;
        }

    }
}
