package com.razorpay;

import org.json.JSONObject;

/** Test switch of the Checkout stand-in: while on, payments end paid; the recorded payments by id. */
public class PaymentSwitch {

    public static void paid(boolean on) {
        Checkout.paid = on;
    }

    public static JSONObject payment(String id) {
        return Checkout.payments.get(id);
    }
}
