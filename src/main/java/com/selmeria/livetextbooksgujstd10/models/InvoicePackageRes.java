/*
 * Response to an invoice request: Gson reads IsSuccess and ErrorMessage at the top level and the
 * invoice under InvoiceDetails. Lombok generates the accessors except for IsSuccess, whose
 * hand-written pair is isSuccess and setSuccess. Prices, taxes, totals and the date arrive as
 * Strings, so any arithmetic needs parsing first.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvoicePackageRes extends BaseModel {

    /**
     * AccessLevel.NONE stops Lombok from generating accessors for this field, so the hand-written
     * isSuccess and setSuccess below are its only ones. A missing key reads as false.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    /**
     * The Java field is lower camel case while the key is InvoiceDetails, so the generated
     * accessor is getInvoiceDetails. It returns null when the key is absent.
     */
    @SerializedName("InvoiceDetails")
    private InvoiceDetails invoiceDetails;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    @Getter
    @Setter
    public static class InvoiceDetails implements Serializable {

        @SerializedName("InvoiceNumber")
        private String InvoiceNumber;
        @SerializedName("FullName")
        private String FullName;
        @SerializedName("MobileNo")
        private String MobileNo;
        @SerializedName("InvoiceDate")
        private String InvoiceDate;
        @SerializedName("Address")
        private String Address;
        @SerializedName("City")
        private String City;
        @SerializedName("State")
        private String State;
        @SerializedName("AreaPIN")
        private String AreaPIN;
        @SerializedName("ItemName")
        private String ItemName;
        @SerializedName("Standard")
        private String Standard;
        @SerializedName("Subjects")
        private String Subjects;
        @SerializedName("ItemPrice")
        private String ItemPrice;
        /**
         * Validity is the only double among String fields, so it alone is ready for arithmetic and
         * defaults to 0.0 when missing.
         */
        @SerializedName("Validity")
        private double Validity;
        @SerializedName("ItemTaxAmount")
        private String ItemTaxAmount;
        @SerializedName("ItemTotalAmount")
        private String ItemTotalAmount;
        /**
         * IGST, CGST and SGST each pair with a matching Amount field, and all six are kept as
         * text.
         */
        @SerializedName("IGST")
        private String IGST;
        @SerializedName("IGSTAmount")
        private String IGSTAmount;
        @SerializedName("CGST")
        private String CGST;
        @SerializedName("CGSTAmount")
        private String CGSTAmount;
        @SerializedName("SGST")
        private String SGST;
        @SerializedName("SGSTAmount")
        private String SGSTAmount;
        @SerializedName("TotalAmount")
        private String TotalAmount;
        @SerializedName("DiscPCT")
        private String DiscPCT;
        @SerializedName("DiscAmount")
        private String DiscAmount;
        @SerializedName("DiscTotalAmount")
        private String DiscTotalAmount;
        @SerializedName("Rounding")
        private String Rounding;
        @SerializedName("FinalTotal")
        private String FinalTotal;
    }

}
