/*
 * Holds the parsed reply for a user's package list: a top-level list of UserPackages entries, each
 * a flat record of ints, Strings and booleans filled from JSON keys named by @SerializedName. The
 * outer class only wraps that list, and any other fields it has are inherited from BaseModel. No
 * field is checked or computed here, so parsing the text dates, amounts or flags is left to the
 * caller. A key missing from the JSON leaves its field at the Java default: null for a String, 0
 * for an int, false for a boolean.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyCoursesListRes extends BaseModel {

    /**
     * The field shares its name with the nested type. Java keeps type names and variable names
     * apart, so the bare name UserPackages means this list in the setter and the class in type
     * positions. It stays null when the reply has no UserPackages key, while an empty JSON array
     * gives an empty list.
     */
    @SerializedName("UserPackages")
    private List<UserPackages> UserPackages;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response;
     * check for null before iterating.
     */
    public List<MyCoursesListRes.UserPackages> getUserPackages() {
        return UserPackages;
    }

    public void setUserPackages(List<MyCoursesListRes.UserPackages> userPackages) {
        // Keeps the caller's list reference, so later edits to that list show up here.
        UserPackages = userPackages;
    }

    /**
     * One package row. It implements Serializable, and every field is an int, String or boolean,
     * so a whole instance can be written with Java serialization without extra code.
     */
    public static class UserPackages  implements Serializable {
        @SerializedName("PackageID")
        private int PackageID;
        @SerializedName("Version")
        private int Version;
        @SerializedName("EP")
        private String EP;
        @SerializedName("EV")
        private String EV;
        @SerializedName("BMSID")
        private int BMSID;
        /**
         * Lowercase bms is a separate JSON key from BMSID above, and the two are filled
         * independently.
         */
        @SerializedName("bms")
        private String bms;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("PackageType")
        private String PackageType;
        @SerializedName("Standard")
        private String Standard;
        @SerializedName("Semester")
        private String Semester;
        @SerializedName("StoreName")
        private String StoreName;
        @SerializedName("StoreAddress")
        private String StoreAddress;
        @SerializedName("Subjects")
        private String Subjects;
        @SerializedName("SSMValue")
        private String SSMValue;
        /**
         * NoOfDays is text while RemainingDays below is an int, so the two cannot be compared
         * directly.
         */
        @SerializedName("NoOfDays")
        private String NoOfDays;
        @SerializedName("TaxSystemId")
        private String TaxSystemId;
        /**
         * Price, DiscPrice, TaxAmount and TotalAmount are all Strings, so any sum or comparison
         * needs a numeric parse first. Gson also fills a String field from a JSON number, storing
         * its text form.
         */
        @SerializedName("Price")
        private String Price;
        @SerializedName("DiscPrice")
        private String DiscPrice;
        @SerializedName("TaxAmount")
        private String TaxAmount;
        @SerializedName("TotalAmount")
        private String TotalAmount;
        /**
         * IsActive and IsPurchased arrive as text, while IsExpired, isValidforDeactivate and
         * IsOnlinePurchased are real booleans, so the first two must be compared as strings.
         */
        @SerializedName("IsActive")
        private String IsActive;
        @SerializedName("CreatedOn")
        private String CreatedOn;
        /**
         * TotalVideos and TotalHours are text as well, ready for display but not for arithmetic
         * without parsing.
         */
        @SerializedName("TotalVideos")
        private String TotalVideos;
        @SerializedName("TotalHours")
        private String TotalHours;
        @SerializedName("Message")
        private String Message;
        @SerializedName("IsPurchased")
        private String IsPurchased;
        @SerializedName("PackageUserID")
        private int PackageUserID;
        @SerializedName("ScratchCardId")
        private String ScratchCardId;
        /**
         * StartDate, EndDate and CurrentDate are raw text with no format enforced here, so
         * ordering them means parsing all three the same way.
         */
        @SerializedName("StartDate")
        private String StartDate;
        @SerializedName("EndDate")
        private String EndDate;
        @SerializedName("CurrentDate")
        private String CurrentDate;
        @SerializedName("IsExpired")
        private boolean IsExpired;
        /**
         * This JSON key starts with a lowercase i, unlike its neighbours. Key matching is
         * case-sensitive, so the annotation must keep that exact spelling.
         */
        @SerializedName("isValidforDeactivate")
        private boolean isValidforDeactivate;
        @SerializedName("DeactivationCode")
        private String DeactivationCode;
        /**
         * RemainingDays defaults to 0 when the key is absent, which reads the same as a real zero.
         */
        @SerializedName("RemainingDays")
        private int RemainingDays;
        /**
         * PackageStatus is an int whose codes are not defined in this class, and an absent key
         * gives 0.
         */
        @SerializedName("PackageStatus")
        private int PackageStatus;
        @SerializedName("IsOnlinePurchased")
        private boolean IsOnlinePurchased;

        public int getPackageStatus() {
            return PackageStatus;
        }

        public void setPackageStatus(int packageStatus) {
            PackageStatus = packageStatus;
        }

        public int getPackageID() {
            return PackageID;
        }

        public void setPackageID(int packageID) {
            PackageID = packageID;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public String getEP() {
            return EP;
        }

        public void setEP(String EP) {
            this.EP = EP;
        }

        public String getEV() {
            return EV;
        }

        public void setEV(String EV) {
            this.EV = EV;
        }

        public int getBMSID() {
            return BMSID;
        }

        public void setBMSID(int BMSID) {
            this.BMSID = BMSID;
        }

        public String getBms() {
            return bms;
        }

        public void setBms(String bms) {
            this.bms = bms;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public String getPackageType() {
            return PackageType;
        }

        public void setPackageType(String packageType) {
            PackageType = packageType;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String standard) {
            Standard = standard;
        }

        public String getSemester() {
            return Semester;
        }

        public void setSemester(String semester) {
            Semester = semester;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String storeAddress) {
            StoreAddress = storeAddress;
        }

        public String getSubjects() {
            return Subjects;
        }

        public void setSubjects(String subjects) {
            Subjects = subjects;
        }

        public String getSSMValue() {
            return SSMValue;
        }

        public void setSSMValue(String SSMValue) {
            this.SSMValue = SSMValue;
        }

        public String getNoOfDays() {
            return NoOfDays;
        }

        public void setNoOfDays(String noOfDays) {
            NoOfDays = noOfDays;
        }

        public String getTaxSystemId() {
            return TaxSystemId;
        }

        public void setTaxSystemId(String taxSystemId) {
            TaxSystemId = taxSystemId;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getDiscPrice() {
            return DiscPrice;
        }

        public void setDiscPrice(String discPrice) {
            DiscPrice = discPrice;
        }

        public String getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            TaxAmount = taxAmount;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }

        public String getTotalVideos() {
            return TotalVideos;
        }

        public void setTotalVideos(String totalVideos) {
            TotalVideos = totalVideos;
        }

        public String getTotalHours() {
            return TotalHours;
        }

        public void setTotalHours(String totalHours) {
            TotalHours = totalHours;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getIsPurchased() {
            return IsPurchased;
        }

        public void setIsPurchased(String isPurchased) {
            IsPurchased = isPurchased;
        }

        public int getPackageUserID() {
            return PackageUserID;
        }

        public void setPackageUserID(int packageUserID) {
            PackageUserID = packageUserID;
        }

        public String getScratchCardId() {
            return ScratchCardId;
        }

        public void setScratchCardId(String scratchCardId) {
            ScratchCardId = scratchCardId;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getCurrentDate() {
            return CurrentDate;
        }

        public void setCurrentDate(String currentDate) {
            CurrentDate = currentDate;
        }

        /**
         * Named getIsExpired rather than isExpired, while isValidforDeactivate below uses the is
         * form, so callers must use these exact names.
         */
        public boolean getIsExpired() {
            return IsExpired;
        }

        public void setIsExpired(boolean expired) {
            IsExpired = expired;
        }

        public boolean isValidforDeactivate() {
            return isValidforDeactivate;
        }

        /**
         * The setter drops the is prefix, so the pair is isValidforDeactivate and
         * setValidforDeactivate.
         */
        public void setValidforDeactivate(boolean validforDeactivate) {
            isValidforDeactivate = validforDeactivate;
        }

        public String getDeactivationCode() {
            return DeactivationCode;
        }

        public void setDeactivationCode(String deactivationCode) {
            DeactivationCode = deactivationCode;
        }

        public int getRemainingDays() {
            return RemainingDays;
        }

        public void setRemainingDays(int remainingDays) {
            RemainingDays = remainingDays;
        }

        public boolean getIsOnlinePurchased() {
            return IsOnlinePurchased;
        }

        public void setIsOnlinePurchased(boolean onlinePurchased) {
            IsOnlinePurchased = onlinePurchased;
        }
    }
}
