package com.selmeria.livetextbooksgujstd10.models;

public class GenerateRazorpayOrderIDReq {
    private String Userid;
    private String Packageid;
    private String Version;
    private String ClientIP;
    private int OrderAmount;

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public String getPackageid() {
        return Packageid;
    }

    public void setPackageid(String packageid) {
        Packageid = packageid;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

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
