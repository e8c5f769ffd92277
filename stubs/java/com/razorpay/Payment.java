// Stand-in for Payment of razorpay-java: the payment's fields as the service's JSON gives them (JSONObject.NULL where empty).
package com.razorpay;

import org.json.JSONObject;

public class Payment {

    private final JSONObject json;

    Payment(JSONObject json) {
        this.json = json;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) json.opt(key);
    }
}
