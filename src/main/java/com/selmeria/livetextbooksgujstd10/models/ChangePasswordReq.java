/*
 * Request body for changing a password. The user ID, new password, OTP and token ID are set in the
 * constructor and serialized under the annotated keys.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordReq {

    @SerializedName("TokenId")
    private int mTokenId;

    /**
     * Unlike the other keys, iclassuserId starts lower-case, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("iclassuserId")
    private int mIclassuserId;
    @SerializedName("NewPassword")
    private String mNewPassword;
    @SerializedName("OTP")
    private String mOTP;

    /**
     * Arguments go user ID, password, OTP, token ID, though the token field is declared first. The
     * two ints, or the two Strings, can be swapped with no compile error.
     */
    public ChangePasswordReq(int iclassuserId, String newPassword, String OTP, int tokenId) {
        this.mIclassuserId = iclassuserId;
        this.mNewPassword = newPassword;
        this.mOTP = OTP;
        this.mTokenId = tokenId;
    }

    public int getIclassuserId() {
        return mIclassuserId;
    }

    public void setIclassuserId(int iclassuserId) {
        this.mIclassuserId = iclassuserId;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        this.mNewPassword = newPassword;
    }

    public String getOTP() {
        return mOTP;
    }

    public void setOTP(String oTP) {
        this.mOTP = oTP;
    }

    public int getTokenId() {
        return mTokenId;
    }

    public void setTokenId(int mTokenId) {
        this.mTokenId = mTokenId;
    }
}
