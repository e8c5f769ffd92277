/*
 * Maps one notification from JSON: its id, name, description, date text and read flag, each
 * through a @SerializedName key.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class NotificationListRes extends BaseModel {

    @SerializedName("NotificationID")
    private int NotificationID;
    @SerializedName("NotificationName")
    private String NotificationName;
    @SerializedName("NotificationDescription")
    private String NotificationDescription;
    /**
     * The field is named Date but maps the JSON key NotificationDate, so getDate and setDate
     * handle that key. Renaming the field leaves the key unchanged.
     */
    @SerializedName("NotificationDate")
    private String Date;
    /**
     * Defaults to false when the key is missing, so an absent flag reads the same as unread.
     */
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

    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }
}
