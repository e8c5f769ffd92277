/*
 * Extends the order request with the client IP and a whole-number order amount. Gson also writes
 * the inherited Userid, Packageid and Version.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GenerateRazorpayOrderIDReq extends GenerateOrderIDReq {
    private String ClientIP;
    private int OrderAmount;

    public String getClientIP() {
        return ClientIP;
    }

    public void setClientIP(String clientIP) {
        ClientIP = clientIP;
    }

    public int getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        OrderAmount = orderAmount;
    }
}
