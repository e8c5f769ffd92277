/*
 * Gson-mapped row for one subject, returned as a list by getSubject and getUserSubject in
 * AppApiHelper. Every field, counts, price and ids alike, is kept as a String exactly as received.
 * Nothing here parses or validates the values, so callers convert numbers themselves and must
 * handle null for absent keys.
 */
package com.selmeria.livetextbooksgujstd10.models.subject;

import com.google.gson.annotations.SerializedName;

public class SubjectResponse {

    /**
     * Held as text, so Integer.parseInt on it throws NumberFormatException for null or non-numeric
     * content; guard that conversion.
     */
    @SerializedName("NoOfVideos")
    private String mNoOfVideos;
    @SerializedName("Price")
    private String mPrice;
    @SerializedName("SSMId")
    private String mSSMId;
    @SerializedName("SubjectID")
    private String mSubjectID;
    /**
     * Holds whatever string the server sends for the image; it is neither resolved nor checked
     * here.
     */
    @SerializedName("SubjectImg")
    private String mSubjectImg;
    @SerializedName("SubjectName")
    private String mSubjectName;
    @SerializedName("SubjectStandardID")
    private String mSubjectStandardID;

    public String getNoOfVideos() {
        return mNoOfVideos;
    }

    public void setNoOfVideos(String NoOfVideos) {
        mNoOfVideos = NoOfVideos;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String Price) {
        mPrice = Price;
    }

    public String getSSMId() {
        return mSSMId;
    }

    public void setSSMId(String SSMId) {
        mSSMId = SSMId;
    }

    public String getSubjectID() {
        return mSubjectID;
    }

    public void setSubjectID(String SubjectID) {
        mSubjectID = SubjectID;
    }

    public String getSubjectImg() {
        return mSubjectImg;
    }

    public void setSubjectImg(String SubjectImg) {
        mSubjectImg = SubjectImg;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String SubjectName) {
        mSubjectName = SubjectName;
    }

    public String getSubjectStandardID() {
        return mSubjectStandardID;
    }

    public void setSubjectStandardID(String SubjectStandardID) {
        mSubjectStandardID = SubjectStandardID;
    }

}
