/*
 * Reads one order id string from the JSON key "OrderId", alongside BaseModel's fields; it is null
 * if the key is absent.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class GenerateOrderIDRes extends BaseModel {
    @SerializedName("OrderId")
    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
