/*
 * Carries the user id, the promo code and the package id for a promo-code check, all held as
 * strings with plain getters and setters.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class ValidatePromoCodeReq {

    /**
     * These fields have no SerializedName annotations, so a reflective serializer such as Gson
     * emits the field names as written, capital first letters included.
     */
    private String IclassuserId;
    private String PromoCode;
    private String PackageId;

    public String getIclassuserId() {
        return IclassuserId;
    }

    public void setIclassuserId(String iclassuserId) {
        IclassuserId = iclassuserId;
    }

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }
}
