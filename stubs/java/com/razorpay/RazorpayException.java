// Stand-in for RazorpayException of razorpay-java (com.razorpay:razorpay-java).
package com.razorpay;

public class RazorpayException extends Exception {

    public RazorpayException(String message) {
        super(message);
    }
}
