/*
 * Describes the JSON shape of a package-listing response as Gson-mapped classes: the outer object
 * carries three package groups plus scalar status fields, each group entry is a MainPackageList,
 * and each of those nests a list of PackageList_ offers with pricing, purchase and selection data.
 * Every mapped field takes its JSON key from @SerializedName, so Java names can change but the
 * annotation strings must match the payload exactly, including case. MainPackageList and
 * PackageList_ are non-static inner classes, while Data is a static nested class holding the offer
 * fields in fixed scalar types. Getters return the stored references and setters overwrite them.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a parsed response can be written with Java serialization; the nested
 * classes implement it too, because serializing this object walks into the group lists and their
 * entries.
 */
public class PackagesListRes extends BaseModel implements Serializable {

    @SerializedName("eLearnPackages")
    private List<MainPackageList> eLearnPackages;
    @SerializedName("iNoteBookPackages")
    private List<MainPackageList> iNoteBookPackages;
    @SerializedName("BothPackages")
    private List<MainPackageList> BothPackages;

    /**
     * Primitive, so a missing or null BMSID reads back as 0; a fractional value such as 2.5 makes
     * Gson fail with a JsonSyntaxException rather than truncate.
     */
    @SerializedName("BMSID")
    private int BMSID;
    /**
     * These String fields stay null when their keys are absent; a JSON number sent for any of them
     * is kept as its literal text, e.g. 7 becomes "7".
     */
    @SerializedName("ES")
    private String ES;
    @SerializedName("BMSValue")
    private String BMSValue;
    @SerializedName("BMSFieldId")
    private String BMSFieldId;
    @SerializedName("ParentId")
    private String ParentId;
    @SerializedName("ParentValue")
    private String ParentValue;
    /**
     * Top-level Message is a String here, whereas the nested classes map their own "Message" key
     * to Object.
     */
    @SerializedName("Message")
    private String Message;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * response's state.
     */
    public List<MainPackageList> geteLearnPackages() {
        return eLearnPackages;
    }

    public void seteLearnPackages(List<MainPackageList> eLearnPackages) {
        this.eLearnPackages = eLearnPackages;
    }

    public List<MainPackageList> getiNoteBookPackages() {
        return iNoteBookPackages;
    }

    public void setiNoteBookPackages(List<MainPackageList> iNoteBookPackages) {
        this.iNoteBookPackages = iNoteBookPackages;
    }

    public List<MainPackageList> getBothPackages() {
        return BothPackages;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this.
     * qualifier; the same pattern holds in the other capitalized setters.
     */
    public void setBothPackages(List<MainPackageList> bothPackages) {
        BothPackages = bothPackages;
    }

    public int getBMSID() {
        return BMSID;
    }

    public void setBMSID(int BMSID) {
        this.BMSID = BMSID;
    }

    public String getES() {
        return ES;
    }

    public void setES(String ES) {
        this.ES = ES;
    }

    public String getBMSValue() {
        return BMSValue;
    }

    public void setBMSValue(String BMSValue) {
        this.BMSValue = BMSValue;
    }

    public String getBMSFieldId() {
        return BMSFieldId;
    }

    public void setBMSFieldId(String BMSFieldId) {
        this.BMSFieldId = BMSFieldId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getParentValue() {
        return ParentValue;
    }

    public void setParentValue(String parentValue) {
        ParentValue = parentValue;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * As a non-static inner class it can only be created directly in Java with an enclosing
     * instance, as outer.new MainPackageList(); each instance keeps a reference to that outer
     * object.
     */
    public class MainPackageList implements Serializable {

        /**
         * Boxed Integer, so an absent key leaves null; assigning getBMSID() to an int unboxes it
         * and throws NullPointerException in that case.
         */
        @SerializedName("BMSID")
        @Expose
        private Integer bMSID;
        @SerializedName("PackageID")
        @Expose
        private Integer packageID;

        @SerializedName("Subjects")
        @Expose
        private String subjects;

        /**
         * Object-typed fields receive whatever JSON type arrives: a number becomes a Double, a
         * string a String, an object a map and an array a list, so "Standard": 10 reads back as
         * 10.0 while "Standard": "10" reads back as "10".
         */
        @SerializedName("Standard")
        @Expose
        private Object standard;

        @SerializedName("Semester")
        @Expose
        private Object semester;

        @SerializedName("SSMValue")
        @Expose
        private String sSMValue;

        @SerializedName("PackageName")
        @Expose
        private String packageName;

        @SerializedName("PackageType")
        @Expose
        private String packageType;

        @SerializedName("TaxSystemId")
        @Expose
        private Object taxSystemId;

        /**
         * Primitive boolean, so a missing or null key reads as false; the getter isSpecialOffer()
         * exposes it under a name without the Is prefix.
         */
        @SerializedName("IsSpecialOffer")
        @Expose
        private boolean IsSpecialOffer;

        @SerializedName("TotalVideos")
        @Expose
        private Integer totalVideos;

        @SerializedName("TotalHours")
        @Expose
        private Integer totalHours;

        @SerializedName("CreatedOn")
        @Expose
        private Object createdOn;

        @SerializedName("Message")
        @Expose
        private Object message;

        /**
         * Primitive int, so a group entry lacking this key reports 0 and cannot be told apart from
         * an explicit 0.
         */
        @SerializedName("PackageContentType")
        @Expose
        private int PackageContentType;

        /**
         * The explicit null initializer matches the default; the list stays null when the entry
         * has no "PackageList" key.
         */
        @SerializedName("PackageList")
        @Expose
        private List<PackageList_> packageList = null;

        public List<PackageList_> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<PackageList_> packageList) {
            this.packageList = packageList;
        }

        public Integer getPackageID() {
            return packageID;
        }

        public void setPackageID(Integer packageID) {
            this.packageID = packageID;
        }

        public Integer getBMSID() {
            return bMSID;
        }

        public void setBMSID(Integer bMSID) {
            this.bMSID = bMSID;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public int getPackageContentType() {
            return PackageContentType;
        }

        public void setPackageContentType(int packageContentType) {
            PackageContentType = packageContentType;
        }

        public boolean isSpecialOffer() {
            return IsSpecialOffer;
        }

        public void setSpecialOffer(boolean specialOffer) {
            IsSpecialOffer = specialOffer;
        }

        public Object getStandard() {
            return standard;
        }

        public void setStandard(Object standard) {
            this.standard = standard;
        }

        public Object getSemester() {
            return semester;
        }

        public void setSemester(Object semester) {
            this.semester = semester;
        }

        public String getSubjects() {
            return subjects;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public String getSSMValue() {
            return sSMValue;
        }

        public void setSSMValue(String sSMValue) {
            this.sSMValue = sSMValue;
        }

        public Object getTaxSystemId() {
            return taxSystemId;
        }

        public void setTaxSystemId(Object taxSystemId) {
            this.taxSystemId = taxSystemId;
        }

        public Object getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(Object createdOn) {
            this.createdOn = createdOn;
        }

        public Integer getTotalVideos() {
            return totalVideos;
        }

        public void setTotalVideos(Integer totalVideos) {
            this.totalVideos = totalVideos;
        }

        public Integer getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(Integer totalHours) {
            this.totalHours = totalHours;
        }

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        /**
         * Nested inside MainPackageList and also non-static, so direct construction needs a
         * MainPackageList instance, as entry.new PackageList_().
         */
        public class PackageList_ implements Serializable {
            @SerializedName("BMSID")
            @Expose
            private Integer bMSID;
            @SerializedName("EP")
            @Expose
            private String eP;

            @SerializedName("EV")
            @Expose
            private String eV;

            /**
             * Boxed Boolean with three states: true, false, or null when the key is missing or
             * null.
             */
            @SerializedName("IsPurchased")
            @Expose
            private Boolean isPurchased;

            @SerializedName("Version")
            @Expose
            private Integer version;

            @SerializedName("PackageID")
            @Expose
            private Integer packageID;

            @SerializedName("Subjects")
            @Expose
            private String subjects;

            @SerializedName("Standard")
            @Expose
            private Object standard;

            @SerializedName("Semester")
            @Expose
            private Object semester;

            /**
             * Integer here, while Data maps the same key to a String.
             */
            @SerializedName("NoOfDays")
            @Expose
            private Integer noOfDays;

            @SerializedName("SSMValue")
            @Expose
            private String sSMValue;

            @SerializedName("PackageName")
            @Expose
            private String packageName;

            @SerializedName("PackageType")
            @Expose
            private String packageType;

            @SerializedName("TaxSystemId")
            @Expose
            private Object taxSystemId;

            @SerializedName("TotalVideos")
            @Expose
            private Integer totalVideos;

            @SerializedName("TotalHours")
            @Expose
            private Integer totalHours;

            /**
             * Price is Object while DiscPrice and TotalAmount are double: a JSON 500 in "Price"
             * comes back as Double 500.0, but a missing "DiscPrice" or "TotalAmount" reads back as
             * 0.0.
             */
            @SerializedName("Price")
            @Expose
            private Object price;

            @SerializedName("DiscPrice")
            @Expose
            private double discPrice;

            @SerializedName("TaxAmount")
            @Expose
            private Object taxAmount;

            @SerializedName("TotalAmount")
            @Expose
            private double totalAmount;

            @SerializedName("IsActive")
            @Expose
            private Object isActive;

            @SerializedName("CreatedOn")
            @Expose
            private Object createdOn;

            @SerializedName("Message")
            @Expose
            private Object message;

            /**
             * Mapped from "IsSelected" like the others, but being a primitive it defaults to false
             * when absent, and setSelected lets code change it after parsing.
             */
            @SerializedName("IsSelected")
            @Expose
            private boolean IsSelected;

            public Integer getPackageID() {
                return packageID;
            }

            public void setPackageID(Integer packageID) {
                this.packageID = packageID;
            }

            public Integer getVersion() {
                return version;
            }

            public void setVersion(Integer version) {
                this.version = version;
            }

            public String getEP() {
                return eP;
            }

            public void setEP(String eP) {
                this.eP = eP;
            }

            public String getEV() {
                return eV;
            }

            public void setEV(String eV) {
                this.eV = eV;
            }

            public Integer getBMSID() {
                return bMSID;
            }

            public void setBMSID(Integer bMSID) {
                this.bMSID = bMSID;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackageType() {
                return packageType;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            public Object getStandard() {
                return standard;
            }

            public void setStandard(Object standard) {
                this.standard = standard;
            }

            public Object getSemester() {
                return semester;
            }

            public void setSemester(Object semester) {
                this.semester = semester;
            }

            public String getSubjects() {
                return subjects;
            }

            public void setSubjects(String subjects) {
                this.subjects = subjects;
            }

            public String getSSMValue() {
                return sSMValue;
            }

            public void setSSMValue(String sSMValue) {
                this.sSMValue = sSMValue;
            }

            public Integer getNoOfDays() {
                return noOfDays;
            }

            public void setNoOfDays(Integer noOfDays) {
                this.noOfDays = noOfDays;
            }

            public Object getTaxSystemId() {
                return taxSystemId;
            }

            public void setTaxSystemId(Object taxSystemId) {
                this.taxSystemId = taxSystemId;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public double getDiscPrice() {
                return discPrice;
            }

            public void setDiscPrice(double discPrice) {
                this.discPrice = discPrice;
            }

            public Object getTaxAmount() {
                return taxAmount;
            }

            public void setTaxAmount(Object taxAmount) {
                this.taxAmount = taxAmount;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public Object getIsActive() {
                return isActive;
            }

            public void setIsActive(Object isActive) {
                this.isActive = isActive;
            }

            public Object getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(Object createdOn) {
                this.createdOn = createdOn;
            }

            public Integer getTotalVideos() {
                return totalVideos;
            }

            public void setTotalVideos(Integer totalVideos) {
                this.totalVideos = totalVideos;
            }

            public Integer getTotalHours() {
                return totalHours;
            }

            public void setTotalHours(Integer totalHours) {
                this.totalHours = totalHours;
            }

            public Object getMessage() {
                return message;
            }

            public void setMessage(Object message) {
                this.message = message;
            }

            /**
             * Reads the IsSelected field; its setter counterpart is setSelected.
             */
            public boolean getSelected() {
                return IsSelected;
            }

            public void setSelected(boolean selected) {
                IsSelected = selected;
            }

            /**
             * Returns the boxed value, so a test such as if (offer.getIsPurchased()) throws
             * NullPointerException when the key was missing.
             */
            public Boolean getIsPurchased() {
                return isPurchased;
            }

            public void setIsPurchased(Boolean isPurchased) {
                this.isPurchased = isPurchased;
            }

        }
    }

    public static class Data implements Serializable {
        @SerializedName("BMSID")
        private int BMSID;
        @SerializedName("Message")
        private String Message;

        @SerializedName("PackageID")
        private int PackageID;
        @SerializedName("PackageName")
        private String PackageName;
        @SerializedName("PackageType")
        private String PackageType;
        /**
         * String here but Object in PackageList_; a JSON number is kept as text, so "Standard": 10
         * reads back as "10".
         */
        @SerializedName("Standard")
        private String Standard;
        @SerializedName("Semester")
        private String Semester;
        @SerializedName("Subjects")
        private String Subjects;
        @SerializedName("SSMValue")
        private String SSMValue;
        /**
         * String here but Integer in PackageList_, so "NoOfDays": 30 reads back as "30" and must
         * be parsed before arithmetic.
         */
        @SerializedName("NoOfDays")
        private String NoOfDays;
        @SerializedName("TaxSystemId")
        private String TaxSystemId;
        @SerializedName("Price")
        private String Price;
        @SerializedName("DiscPrice")
        private double DiscPrice;
        @SerializedName("TaxAmount")
        private String TaxAmount;
        @SerializedName("TotalAmount")
        private double TotalAmount;
        @SerializedName("EP")
        private String EP;
        @SerializedName("EV")
        private String EV;
        @SerializedName("Version")
        private int Version;
        @SerializedName("IsActive")
        private String IsActive;
        @SerializedName("CreatedOn")
        private String CreatedOn;
        @SerializedName("TotalVideos")
        private String TotalVideos;
        /**
         * long here but Integer in PackageList_, so values beyond the int range still fit in this
         * class.
         */
        @SerializedName("TotalHours")
        private long TotalHours;
        /**
         * Primitive boolean, so a missing key reads as false rather than null as in PackageList_.
         */
        @SerializedName("IsPurchased")
        private boolean IsPurchased;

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

        public double getDiscPrice() {
            return DiscPrice;
        }

        public void setDiscPrice(double discPrice) {
            DiscPrice = discPrice;
        }

        public String getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            TaxAmount = taxAmount;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double totalAmount) {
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

        public long getTotalHours() {
            return TotalHours;
        }

        public void setTotalHours(long totalHours) {
            TotalHours = totalHours;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public boolean getIsPurchased() {
            return IsPurchased;
        }

        public void setIsPurchased(boolean isPurchased) {
            IsPurchased = isPurchased;
        }
    }
}
