// Stand-in for Razorpay Checkout (com.razorpay:checkout). No billing service here: every payment ends unpaid with
// onPaymentError. Only tests may set the package-private `paid` (from a class in package com.razorpay under src/test);
// then open reports onPaymentSuccess and records the payment, built from the options, for PaymentClient.fetch.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment service runs here: unless a test has set paid, open always posts onPaymentError to
 * the main thread, and preload does nothing.
 */
public class Checkout {

    private static final int PAYMENT_CANCELED = 0;

    static boolean paid;
    static final Map<String, JSONObject> payments = new HashMap<>();

    public static void preload(Context context) {
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        // The payment is recorded at once, before the success callback is posted.
        final String paymentId = paid ? record(options) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment processing cancelled: no payment service is available");
            }
        });
    }

    private static String record(JSONObject options) {
        String id = "pay_" + Long.toString(System.nanoTime(), 36);
        JSONObject prefill = options.optJSONObject("prefill");
        JSONObject notes = options.optJSONObject("notes");
        boolean capture = options.optInt("payment_capture") == 1;
        try {
            // Fields come from the options: an amount of "4999.6" rounds to 5000, method is always
            // upi, and fee and tax are 0.
            JSONObject payment = new JSONObject()
                    .put("id", id)
                    .put("entity", "payment")
                    .put("amount", (int) Math.round(Double.parseDouble(options.optString("amount", "0"))))
                    .put("currency", options.optString("currency", "INR"))
                    .put("status", capture ? "captured" : "authorized")
                    .put("order_id", options.has("order_id") ? options.get("order_id") : JSONObject.NULL)
                    .put("invoice_id", JSONObject.NULL)
                    .put("international", false)
                    .put("method", "upi")
                    .put("amount_refunded", 0)
                    .put("refund_status", JSONObject.NULL)
                    .put("captured", capture)
                    .put("description", options.has("description") ? options.get("description") : JSONObject.NULL)
                    .put("card_id", JSONObject.NULL)
                    .put("bank", JSONObject.NULL)
                    .put("wallet", JSONObject.NULL)
                    .put("vpa", JSONObject.NULL)
                    .put("email", prefill != null && prefill.has("email") ? prefill.get("email") : JSONObject.NULL)
                    .put("contact", prefill != null && prefill.has("contact") ? prefill.get("contact") : JSONObject.NULL)
                    .put("notes", notes != null ? notes : new JSONObject())
                    .put("fee", 0)
                    .put("tax", 0)
                    .put("error_code", JSONObject.NULL)
                    .put("error_description", JSONObject.NULL)
                    .put("created_at", (int) (System.currentTimeMillis() / 1000));
            payments.put(id, payment);
            return id;
        } catch (JSONException e) {
            return null;
        }
    }
}
