/*
 * Filled once by its constructor and has no accessors, so Gson writes each field under its
 * @SerializedName key.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteDeviceReq {

    @SerializedName("DisconnectionDeviceInfoId")
    private List<Long> mDisconnectionDeviceInfoId;
    @SerializedName("IclassUserId")
    private int mIclassUserId;
    @SerializedName("OTP")
    private String mOTP;
    @SerializedName("objDeviceInfo")
    private ObjDeviceInfo mObjDeviceInfo;
    /**
     * Boxed Long, so the token may be null, and by default Gson then leaves the TokenId key out.
     */
    @SerializedName("TokenId")
    private Long mTokenId;

    public DeleteDeviceReq(List<Long> disconnectionDeviceInfoId, int iclassUserId, String otp, ObjDeviceInfo objDeviceInfo, Long tokenId) {
        mDisconnectionDeviceInfoId = disconnectionDeviceInfoId;
        mIclassUserId = iclassUserId;
        mOTP = otp;
        mObjDeviceInfo = objDeviceInfo;
        mTokenId = tokenId;
    }

}
