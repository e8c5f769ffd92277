// Stand-in for PaymentClient of razorpay-java: answers from the payments the Checkout stand-in recorded.
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentClient {

    public Payment fetch(String id) throws RazorpayException {
        JSONObject payment = Checkout.payments.get(id);
        if (payment == null) {
            throw new RazorpayException("BAD_REQUEST_ERROR:The id provided does not exist");
        }
        return new Payment(payment);
    }

    public Payment capture(String id, JSONObject request) throws RazorpayException {
        fetch(id);
        JSONObject payment = Checkout.payments.get(id);
        if (!"authorized".equals(payment.optString("status"))) {
            throw new RazorpayException("BAD_REQUEST_ERROR:This payment has already been captured");
        }
        try {
            payment.put("status", "captured").put("captured", true);
        } catch (JSONException e) {
            throw new RazorpayException(e.getMessage());
        }
        return new Payment(payment);
    }
}
