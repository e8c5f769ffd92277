/*
 * Holds profile fields, all strings including the user id, as a plain bean with a getter and
 * setter for each field and no constructor, so every field is null until set. With no
 * @SerializedName, Gson's default naming would use the field names, such as UserID and EmailID, as
 * keys. Gson also skips null fields by default, so only the fields a caller set would appear.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class EditProfileReq {
    /**
     * A String here, while other requests in this package carry user ids as ints, so a numeric id
     * must be turned into text before setUserID.
     */
    private String UserID;
    private String FullName;
    private String ProfileImgPath;
    private String MobileNo;
    private String Address;
    private String AreaPIN;
    private String EmailID;
    private String City;
    private String State;
    private String Country;
    private String CompanyName;

    /**
     * GSTNo and SchoolName are declared apart from the other fields but are set and read the same
     * way, with no format checks.
     */
    private String GSTNo;
    private String SchoolName;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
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

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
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
