/*
 * A request to check a referral code. It pairs a numeric user id with the code, which is held in a
 * field named PromoCode.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class ValidateReferralCodeReq {

    private int IclassuserId;
    private String PromoCode;

    public int getIclassuserId() {
        return IclassuserId;
    }

    public void setIclassuserId(int iclassuserId) {
        IclassuserId = iclassuserId;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }
}
