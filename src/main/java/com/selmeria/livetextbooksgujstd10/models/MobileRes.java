/*
 * Gson-mapped response holding a user's id, mobile number, school id, name, existence flag, user
 * type and school name. Fields carry an m prefix that neither the JSON keys nor the accessors use.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class MobileRes {

    /**
     * The key iClassUserId starts in lower case while the accessor is getIClassUserId. It is 0
     * when the key is absent.
     */
    @SerializedName("iClassUserId")
    private int mIClassUserId;
    @SerializedName("MobileNo")
    private String mMobileNo;
    /**
     * This id is held as a String while iClassUserId is an int, so the two cannot be compared
     * without converting one.
     */
    @SerializedName("IdealOnlineSchoolId")
    private String mIdealOnlineSchoolId;
    @SerializedName("Name")
    private String mName;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent. Using
     * getIsUserExists() directly as a condition unboxes it and throws NullPointerException on
     * null.
     */
    @SerializedName("IsUserExists")
    private Boolean mIsUserExists;
    /**
     * An int, so a missing key gives 0, the same as a real type 0.
     */
    @SerializedName("UserType")
    private int mUserType;
    @SerializedName("SchoolName")
    private String mSchoolName;

    public int getIClassUserId() {
        return mIClassUserId;
    }

    public void setIClassUserId(int mIClassUserId) {
        this.mIClassUserId = mIClassUserId;
    }

    public String getIdealOnlineSchoolId() {
        return mIdealOnlineSchoolId;
    }

    public void setIdealOnlineSchoolId(String mIdealOnlineSchoolId) {
        this.mIdealOnlineSchoolId = mIdealOnlineSchoolId;
    }

    public Boolean getIsUserExists() {
        return mIsUserExists;
    }

    public void setIsUserExists(Boolean mIsUserExists) {
        this.mIsUserExists = mIsUserExists;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }


    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    public void setSchoolName(String mSchoolName) {
        this.mSchoolName = mSchoolName;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int mUserType) {
        this.mUserType = mUserType;
    }
}
