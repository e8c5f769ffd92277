/*
 * Reads one order id from the lowercase JSON key "orderid", so a reply keyed "OrderId" leaves the
 * field null.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class GenerateRazorpayOrderIDRes extends BaseModel {
    @SerializedName("orderid")
    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
