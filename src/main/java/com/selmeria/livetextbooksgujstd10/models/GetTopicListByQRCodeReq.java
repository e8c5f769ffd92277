/*
 * Request body that asks for the topics linked to a scanned QR code, on behalf of a numeric user
 * id.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetTopicListByQRCodeReq {
    private int UserId;
    private String QRCode;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }
}
