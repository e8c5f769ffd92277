/*
 * Holds the parsed reply to a promo-code check: a numeric ResponseCode, a message, and a list of
 * nested PromoCodeList entries, each holding an integer Discount. The JSON keys come from the
 * SerializedName annotations.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ValidatePromoCodeRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * The field and the nested class share the name PromoCodeList. That is why the accessors spell
     * out ValidatePromoCodeRes.PromoCodeList as the element type. The list is null if the reply
     * lacks the key.
     */
    @SerializedName("PromoCodeList")
    private ArrayList<PromoCodeList> PromoCodeList;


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

    public ArrayList<ValidatePromoCodeRes.PromoCodeList> getPromoCodeList() {
        return PromoCodeList;
    }

    public void setPromoCodeList(ArrayList<ValidatePromoCodeRes.PromoCodeList> promoCodeList) {
        PromoCodeList = promoCodeList;
    }

    /**
     * Entries are Serializable, so they can go through Java serialization on their own. Discount
     * is an int, so a missing key leaves it at 0.
     */
    public static class PromoCodeList implements Serializable {
        @SerializedName("Discount")
        private int Discount;

        public int getDiscount() {
            return Discount;
        }

        public void setDiscount(int discount) {
            Discount = discount;
        }
    }
}
