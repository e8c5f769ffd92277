/*
 * Collects a donation amount and takes it through Razorpay. Tapping Pay Now reads the amount and
 * requests an order id from the server (request code 1094); that response stores the id and opens
 * Razorpay Checkout. Checkout reports back through the PaymentResultListener methods: on success
 * the payment is fetched from Razorpay, copied into a RazorPayPaymentResponse, posted to the
 * server (request code 1098) and then captured. A 1098 response with code 200 sets the activation
 * flag and restarts on the dashboard. OrderID and DonateAmount carry state between these
 * callbacks.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.GenerateOrderIDReq;
import com.selmeria.livetextbooksgujstd10.models.GenerateOrderIDRes;
import com.selmeria.livetextbooksgujstd10.models.PostRazorPayDetailRes;
import com.selmeria.livetextbooksgujstd10.models.RazorPayPaymentResponse;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.razorpay.Checkout;
import com.razorpay.Payment;
import com.razorpay.PaymentResultListener;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DonatePaymentActivity extends BaseActivity implements PaymentResultListener {

    private static final String TAG = DonatePaymentActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.btnPayNow)
    Button btnPayNow;
    /**
     * Filled by the 1094 response and sent with the payment details; stays empty until that
     * response arrives.
     */
    private String OrderID = "";
    /**
     * Whole rupees from the input field; startPayment and the capture both send it times 100, in
     * paise.
     */
    private int DonateAmount = 0;
    private Payment payment;
    private RazorpayClient razorpayClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btnPayNow, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.btnPayNow:
                // An empty field gives 0, which still requests an order. Non-numeric text makes
                // parseInt throw NumberFormatException.
                DonateAmount = TextUtils.isEmpty(edtAmount.getText()) ? 0 : Integer.parseInt(edtAmount.getText().toString());
                // Sends an empty package id and version; the order result arrives in onApiResponse
                // with code 1094.
                callGenerateOrderIDAPI("", "");
                break;
        }
    }

    public void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", PrefHelper.getString(AppConstant.FULL_NAME, ""));
            options.put("description", "" + getResources().getString(R.string.app_name));
            options.put("currency", "INR");
            /*The amount should be passed in currency subunits. Eg. For USD, the amount should
            be passed in cents, for INR in paisa etc.*/
            options.put("theme", new JSONObject() {{
                put("color", "blue");
            }});
            options.put("payment_capture", 1);
            // Sent as a string in paise: 150 gives "15000". The product is int arithmetic, so
            // amounts above 21474836 overflow and wrap.
            options.put("amount", "" + DonateAmount * 100);

            // Notes go to Razorpay with the payment, carrying the app, standard and user but empty
            // package fields.
            JSONObject note = new JSONObject();
            note.put("app_name", getResources().getString(R.string.app_name));
            note.put("standard", PrefHelper.getString(AppConstant.SELECTED_STANDARD_SEMESTER, ""));
            note.put("package_name", "");
            note.put("package_id", "");
            note.put("user_id", PrefHelper.getInt(AppConstant.USER_ID, 0));
            note.put("user_name", PrefHelper.getString(AppConstant.FULL_NAME, ""));

            options.put("notes", note);

            JSONObject prefill = new JSONObject();
            prefill.put("contact", PrefHelper.getString(AppConstant.MOBILE_NO, ""));
            options.put("prefill", prefill);

            // Opens the checkout screen; its result returns through onPaymentSuccess or
            // onPaymentError, which this activity implements.
            co.open(activity, options);
        } catch (Exception e) {
            // A failure building the options or opening checkout shows its message and leaves the
            // screen as it was.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            // Records the success with the user id and payment id before any further work, so it
            // is logged even if the fetch below fails.
            Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "" + razorpayPaymentID, "PaymentSuccess", "PaymentSuccess");
            // Fetches the full payment record by id with a client built from the key pair in
            // string resources.
            razorpayClient = new RazorpayClient(getResources().getString(R.string.razorpay_key_id), getResources().getString(R.string.razorpay_key_secret));
            payment = razorpayClient.Payments.fetch("" + razorpayPaymentID);

            RazorPayPaymentResponse rozarPayPayReq = new RazorPayPaymentResponse();
            // Razorpay returns the amount in paise as an Integer; dividing by 100.0 gives rupees,
            // so 15000 becomes 150.0.
            rozarPayPayReq.setAmount(((Integer) payment.get("amount")) / 100.0);
            rozarPayPayReq.setUserId(String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)));
            rozarPayPayReq.setPackageID("");

            rozarPayPayReq.setId(payment.get("id"));
            rozarPayPayReq.setEntity(payment.get("entity"));
            rozarPayPayReq.setCurrency(payment.get("currency"));
            // Each field is converted with toString; any exception in this block goes to the outer
            // catch, which logs it and skips both the post and the capture.
            rozarPayPayReq.setStatus(payment.get("status").toString());
            // The order id comes from the earlier 1094 response, not from the fetched payment.
            rozarPayPayReq.setOrder_id(OrderID);
            rozarPayPayReq.setInvoice_id(payment.get("invoice_id").toString());
            rozarPayPayReq.setInternational(payment.get("international").toString());
            rozarPayPayReq.setMethod(payment.get("method").toString());
            rozarPayPayReq.setAmount_refunded(payment.get("amount_refunded").toString());
            rozarPayPayReq.setRefund_status(payment.get("refund_status").toString());
            rozarPayPayReq.setCaptured(payment.get("captured").toString());
            rozarPayPayReq.setDescription(payment.get("description").toString());
            rozarPayPayReq.setCard_id(payment.get("card_id").toString());
            rozarPayPayReq.setBank(payment.get("bank").toString());
            rozarPayPayReq.setWallet(payment.get("wallet").toString());
            rozarPayPayReq.setVpa(payment.get("vpa").toString());
            rozarPayPayReq.setEmail(payment.get("email").toString());
            rozarPayPayReq.setContact(payment.get("contact").toString());
            rozarPayPayReq.setNotes(payment.get("notes").toString());
            rozarPayPayReq.setFee(payment.get("fee").toString());
            rozarPayPayReq.setTax(payment.get("tax").toString());
            rozarPayPayReq.setError_code(payment.get("error_code").toString());
            rozarPayPayReq.setError_description(payment.get("error_description").toString());
            rozarPayPayReq.setCreated_at(payment.get("created_at").toString());

            // Posted with request code 1098 through the inherited restClient; the reply is handled
            // in onApiResponse.
            Call<PostRazorPayDetailRes> call = RestClient.getApiClient().postRazorPayPaymentDetails(rozarPayPayReq);
            // 1098: request code for posting the payment details
            restClient.makeApiRequest(DonatePaymentActivity.this, call, this, 1098, true);

            // Captures the same amount in paise after the post request is made; a
            // RazorpayException here is only printed and leaves the outer flow running.
            try {
                JSONObject paymentReq = new JSONObject();
                paymentReq.put("amount", "" + DonateAmount * 100);
                paymentReq.put("currency", "INR");
                payment = razorpayClient.Payments.capture(razorpayPaymentID, paymentReq);
            } catch (RazorpayException e) {
                System.out.println(e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int code, String description) {
        try {
            Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), code + " - " + description, "PaymentFailed", "PaymentFailed");
            Toast.makeText(this, "Payment failed: " + code + " " + description, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    private void callGenerateOrderIDAPI(String packageId, String version) {
        GenerateOrderIDReq req = new GenerateOrderIDReq();
        req.setUserid("" + PrefHelper.getInt(AppConstant.USER_ID, 0));
        req.setPackageid("" + packageId);
        req.setVersion("" + version);
        Call<GenerateOrderIDRes> call = RestClient.getApiClient().getOrderID(req);
        // 1094: request code for generating the order id
        restClient.makeApiRequest(DonatePaymentActivity.this, call, this, 1094, true);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int reqCode) {
        // 1094 carries the new order id: it is stored before checkout opens, so onPaymentSuccess
        // can attach it.
        if (reqCode == 1094) {
            GenerateOrderIDRes data = (GenerateOrderIDRes) response.body();
            OrderID = data.getOrderId();
            startPayment();
            Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "" + OrderID, "GeneratedOrderIDForDonate", "GeneratedOrderIDForDonate");
        } else if (reqCode == 1098) {
            PostRazorPayDetailRes data = (PostRazorPayDetailRes) response.body();
            // Only response code 200 marks the package active; any other code shows the server's
            // message and keeps this screen.
            if (data.getResponseCode() == 200) {
                PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, true);
                Intent intent = new Intent(this, Dash2Activity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the dashboard
                // cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "" + data.getResponseMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int reqCode) {
        // After the base class handles the error, the error text is shown for either request code.
        super.onApiError(call, error, reqCode);
        if (reqCode == 1098) {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
