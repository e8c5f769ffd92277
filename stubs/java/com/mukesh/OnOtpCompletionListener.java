// Stand-in for mukesh's OtpView listener (com.mukesh:otpview).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
