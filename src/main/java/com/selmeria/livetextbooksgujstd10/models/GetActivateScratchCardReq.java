/*
 * Builds a request that bundles the user's profile, device details, a licence number and a BMS id,
 * filled in through setters. The two nested types, UserProfile and DeviceInfo, are set as whole
 * objects through setObjUserProfile and setObjDeviceInfo. The @SerializedName annotations fix the
 * JSON key each field is written under when Gson turns this object into text. The values carry no
 * checks, so an unset field goes out as null or 0.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Only the nested UserProfile and DeviceInfo implement Serializable; the outer request does not
 * declare it.
 */
public class GetActivateScratchCardReq {

    /**
     * Stays null until setObjUserProfile is called; with Gson's default settings a null field is
     * left out of the JSON it writes.
     */
    @SerializedName("objUserProfile")
    private UserProfile objUserProfile;

    @SerializedName("objDeviceInfo")
    private DeviceInfo objDeviceInfo;

    private String LicenceNo;
    /**
     * A primitive int, so it is sent as 0 when setBMSId was never called, rather than left out.
     */
    private int BMSId;

    public UserProfile getObjUserProfile() {
        return objUserProfile;
    }

    public void setObjUserProfile(UserProfile objUserProfile) {
        this.objUserProfile = objUserProfile;
    }

    public DeviceInfo getObjDeviceInfo() {
        return objDeviceInfo;
    }

    public void setObjDeviceInfo(DeviceInfo objDeviceInfo) {
        this.objDeviceInfo = objDeviceInfo;
    }

    public String getLicenceNo() {
        return LicenceNo;
    }

    public void setLicenceNo(String licenceNo) {
        LicenceNo = licenceNo;
    }

    public int getBMSId() {
        return BMSId;
    }

    public void setBMSId(int BMSId) {
        this.BMSId = BMSId;
    }

    /**
     * Name, contact and city details as separate strings; MiddleName has its own key, so an empty
     * middle name still goes out under "MiddleName".
     */
    public static class UserProfile implements Serializable {
        @SerializedName("FirstName")
        private String FirstName;
        @SerializedName("MiddleName")
        private String MiddleName;
        @SerializedName("LastName")
        private String LastName;
        @SerializedName("ContactNo")
        private String ContactNo;
        /**
         * The only key in UserProfile that starts in lower case, "email"; the server-side name
         * must match it exactly.
         */
        @SerializedName("email")
        private String email;
        @SerializedName("City")
        private String City;

        public String getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(String middleName) {
            MiddleName = middleName;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }
    }

    /**
     * Device identifiers and build details, all kept as Strings so values such as hardware
     * addresses keep their separators and leading zeros.
     */
    public static class DeviceInfo implements Serializable {
        @SerializedName("IMEINO")
        private String IMEINO;
        /**
         * Field names with underscores map to keys that keep the underscore, for example
         * "Device_Serial".
         */
        @SerializedName("Device_Serial")
        private String Device_Serial;
        @SerializedName("Device_BTMAC")
        private String Device_BTMAC;
        @SerializedName("Device_WIFIMAC")
        private String Device_WIFIMAC;
        @SerializedName("Device_BuildModel")
        private String Device_BuildModel;
        @SerializedName("Device_Name")
        private String Device_Name;
        @SerializedName("Device_OS")
        private String Device_OS;
        /**
         * The app version goes out as a String, not a number, so values with several dots fit
         * unchanged.
         */
        @SerializedName("AppVersion")
        private String AppVersion;

        public String getIMEINO() {
            return IMEINO;
        }

        public void setIMEINO(String IMEINO) {
            this.IMEINO = IMEINO;
        }

        public String getDevice_Serial() {
            return Device_Serial;
        }

        public void setDevice_Serial(String device_Serial) {
            Device_Serial = device_Serial;
        }

        public String getDevice_BTMAC() {
            return Device_BTMAC;
        }

        public void setDevice_BTMAC(String device_BTMAC) {
            Device_BTMAC = device_BTMAC;
        }

        public String getDevice_WIFIMAC() {
            return Device_WIFIMAC;
        }

        public void setDevice_WIFIMAC(String device_WIFIMAC) {
            Device_WIFIMAC = device_WIFIMAC;
        }

        public String getDevice_BuildModel() {
            return Device_BuildModel;
        }

        public void setDevice_BuildModel(String device_BuildModel) {
            Device_BuildModel = device_BuildModel;
        }

        public String getDevice_Name() {
            return Device_Name;
        }

        public void setDevice_Name(String device_Name) {
            Device_Name = device_Name;
        }

        public String getDevice_OS() {
            return Device_OS;
        }

        public void setDevice_OS(String device_OS) {
            Device_OS = device_OS;
        }

        public String getAppVersion() {
            return AppVersion;
        }

        public void setAppVersion(String appVersion) {
            AppVersion = appVersion;
        }
    }
}
