// Stand-in for Razorpay Checkout's PaymentResultListener (com.razorpay:checkout).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
