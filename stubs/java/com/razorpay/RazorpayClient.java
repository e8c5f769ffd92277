// Stand-in for RazorpayClient of razorpay-java (Razorpay's billing server is not reachable: see Checkout).
package com.razorpay;

public class RazorpayClient {

    public PaymentClient Payments = new PaymentClient();

    public RazorpayClient(String key, String secret) throws RazorpayException {
    }
}
