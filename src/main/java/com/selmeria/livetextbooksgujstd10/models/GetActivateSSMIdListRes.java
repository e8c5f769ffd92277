/*
 * Maps one JSON reply into plain fields through Gson: each @SerializedName gives the exact key
 * read into the field below it. The top level holds school and user details, a response code and
 * message, several id strings, and two nested lists, LiveEvent and Notifications, whose entries
 * implement Serializable. No method does more than read or write one field, so nothing is checked,
 * converted or ordered. A key missing from the JSON leaves its field at the Java default: false, 0
 * or null.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetActivateSSMIdListRes extends BaseModel {

    /**
     * Stays false when the key is absent, so a reply without IsAuthenticated reads the same as one
     * that says false.
     */
    @SerializedName("IsAuthenticated")
    private boolean IsAuthenticated;
    @SerializedName("SchoolName")
    private String SchoolName;
    @SerializedName("SchoolLogo")
    private String SchoolLogo;
    @SerializedName("UserType")
    private int UserType;
    @SerializedName("UserTypeByPackage")
    private int UserTypeByPackage;
    @SerializedName("UserTypeBanner")
    private String UserTypeBanner;

    /**
     * Read by two getters, isDisplayReferalPage and getDisplayReferalPage, which both return this
     * same field.
     */
    @SerializedName("DisplayReferalPage")
    private boolean DisplayReferalPage;

    public boolean isDisplayReferalPage() {
        return DisplayReferalPage;
    }

    /**
     * Unlike the keys around it, this key starts in lower case and is matched exactly as spelled,
     * "referalCodeTitelText"; changing the spelling here breaks the mapping.
     */
    @SerializedName("referalCodeTitelText")
    private String referalCodeTitelText;

    public String getReferalCodeTitelText() {
        return referalCodeTitelText;
    }

    public void setReferalCodeTitelText(String referalCodeTitelText) {
        this.referalCodeTitelText = referalCodeTitelText;
    }

    public boolean getDisplayReferalPage() {
        return DisplayReferalPage;
    }

    public void setDisplayReferalPage(boolean displayReferalPage) {
        DisplayReferalPage = displayReferalPage;
    }

    public boolean isAuthenticated() {
        return IsAuthenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        IsAuthenticated = authenticated;
    }


    /**
     * Kept as a String, not a number, so any leading zeros or non-digit characters in the reply
     * are preserved.
     */
    @SerializedName("OnlineSchoolId")
    private String OnlineSchoolId;

    /**
     * Defaults to 0 if the reply has no ResponseCode, so callers cannot tell a missing code from a
     * real 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("Message")
    private String Message;

    /**
     * The Java field name differs from its key: the JSON "SubjectStandardId" lands here and is
     * read through getSSMValues.
     */
    @SerializedName("SubjectStandardId")
    private String SSMValues;

    /**
     * The key is all lower case, "liveevent"; if it is absent the list stays null rather than
     * empty, so callers must check for null before looping.
     */
    @SerializedName("liveevent")
    private ArrayList<LiveEvent> liveevent;

    @SerializedName("LiveClassFlag")
    private boolean LiveClassFlag;

    /**
     * Held as one raw String; nothing here splits or parses it, so any list format inside it is
     * left to the caller.
     */
    @SerializedName("ElearningSubjectStandardId")
    private String ElearningSubjectStandardId;

    @SerializedName("PDFSubjectStandardId")
    private String PDFSubjectStandardId;

    @SerializedName("DashboardMessage")
    private String DashboardMessage;

    /**
     * Field "notifications" reads the capitalised key "Notifications" and, like liveevent, stays
     * null when the key is missing.
     */
    @SerializedName("Notifications")
    private ArrayList<Notifications> notifications;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getSchoolLogo() {
        return SchoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        SchoolLogo = schoolLogo;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getUserTypeByPackage() {
        return UserTypeByPackage;
    }

    public void setUserTypeByPackage(int userTypeByPackage) {
        UserTypeByPackage = userTypeByPackage;
    }

    public String getUserTypeBanner() {
        return UserTypeBanner;
    }

    public void setUserTypeBanner(String userTypeBanner) {
        UserTypeBanner = userTypeBanner;
    }

    public String getOnlineSchoolId() {
        return OnlineSchoolId;
    }

    public void setOnlineSchoolId(String onlineSchoolId) {
        OnlineSchoolId = onlineSchoolId;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getSSMValues() {
        return SSMValues;
    }

    public void setSSMValues(String SSMValues) {
        this.SSMValues = SSMValues;
    }

    public boolean isLiveClassFlag() {
        return LiveClassFlag;
    }

    public void setLiveClassFlag(boolean liveClassFlag) {
        LiveClassFlag = liveClassFlag;
    }

    public String getElearningSubjectStandardId() {
        return ElearningSubjectStandardId;
    }

    public void setElearningSubjectStandardId(String elearningSubjectStandardId) {
        ElearningSubjectStandardId = elearningSubjectStandardId;
    }

    public String getPDFSubjectStandardId() {
        return PDFSubjectStandardId;
    }

    public void setPDFSubjectStandardId(String PDFSubjectStandardId) {
        this.PDFSubjectStandardId = PDFSubjectStandardId;
    }

    public String getDashboardMessage() {
        return DashboardMessage;
    }

    public void setDashboardMessage(String dashboardMessage) {
        DashboardMessage = dashboardMessage;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<Notifications> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<Notifications> notifications) {
        this.notifications = notifications;
    }

    /**
     * One entry of the Notifications array; implementing Serializable lets a single entry be
     * written with Java serialization on its own.
     */
    public static class Notifications implements Serializable {
        @SerializedName("NotificationID")
        private int NotificationID;
        @SerializedName("NotificationName")
        private String NotificationName;
        @SerializedName("NotificationDescription")
        private String NotificationDescription;
        @SerializedName("NotificationLink")
        private String NotificationLink;
        /**
         * The field is called Date but reads the key "NotificationDate", and the value stays a raw
         * String with no date parsing.
         */
        @SerializedName("NotificationDate")
        private String Date;
        @SerializedName("IsRead")
        private boolean IsRead;

        public int getNotificationID() {
            return NotificationID;
        }

        public void setNotificationID(int notificationID) {
            NotificationID = notificationID;
        }

        public String getNotificationName() {
            return NotificationName;
        }

        public void setNotificationName(String notificationName) {
            NotificationName = notificationName;
        }

        public String getNotificationDescription() {
            return NotificationDescription;
        }

        public void setNotificationDescription(String notificationDescription) {
            NotificationDescription = notificationDescription;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        /**
         * The Java getter for the IsRead key; it reports false both for an unread item and for a
         * reply that left the key out.
         */
        public boolean isRead() {
            return IsRead;
        }

        public void setRead(boolean read) {
            IsRead = read;
        }

        public String getNotificationLink() {
            return NotificationLink;
        }

        public void setNotificationLink(String notificationLink) {
            NotificationLink = notificationLink;
        }
    }

    /**
     * Returns the live event list as stored, which is null when the reply had no "liveevent" key.
     */
    public ArrayList<LiveEvent> getLiveevent() {
        return liveevent;
    }

    public void setLiveevent(ArrayList<LiveEvent> liveevent) {
        this.liveevent = liveevent;
    }


    /**
     * One entry of the "liveevent" array, with a numeric id, a title and two tag strings, kept
     * exactly as received.
     */
    public static class LiveEvent implements Serializable {
        @SerializedName("LiveEventID")
        private int LiveEventID;
        @SerializedName("EventTitle")
        private String EventTitle;
        @SerializedName("VideoTag")
        private String VideoTag;
        @SerializedName("ChatTag")
        private String ChatTag;

        public int getLiveEventID() {
            return LiveEventID;
        }

        public void setLiveEventID(int liveEventID) {
            LiveEventID = liveEventID;
        }

        public String getEventTitle() {
            return EventTitle;
        }

        public void setEventTitle(String eventTitle) {
            EventTitle = eventTitle;
        }

        public String getVideoTag() {
            return VideoTag;
        }

        public void setVideoTag(String videoTag) {
            VideoTag = videoTag;
        }

        public String getChatTag() {
            return ChatTag;
        }

        public void setChatTag(String chatTag) {
            ChatTag = chatTag;
        }
    }
}
