/*
 * Lets a user browse study packages for their stored standard, pick one, optionally check a promo
 * code, pay through Razorpay Checkout and record the payment with the app's server. Server calls
 * go through restClient.makeApiRequest with a request code, and onApiResponse and onApiError
 * dispatch on that code. Code 1004 loads the package lists, 8894 validates a promo code, 1094
 * returns a Razorpay order ID that starts checkout, and 1098 confirms the posted payment details.
 * The selected package's ID, name, amount and day count live in fields set by onItemClick and read
 * later by the dialog, the checkout and the success handler, so a package must be tapped before
 * any of those run. When the server confirms the payment, it stores an expiry time and an
 * activation flag in PrefHelper and restarts at the dashboard.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.PackagesList2Adapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.GenerateOrderIDReq;
import com.selmeria.livetextbooksgujstd10.models.GenerateOrderIDRes;
import com.selmeria.livetextbooksgujstd10.models.GenerateRazorpayOrderIDReq;
import com.selmeria.livetextbooksgujstd10.models.GenerateRazorpayOrderIDRes;
import com.selmeria.livetextbooksgujstd10.models.PackagesListReq;
import com.selmeria.livetextbooksgujstd10.models.PackagesListRes;
import com.selmeria.livetextbooksgujstd10.models.PostRazorPayDetailRes;
import com.selmeria.livetextbooksgujstd10.models.RazorPayPaymentResponse;
import com.selmeria.livetextbooksgujstd10.models.ValidatePromoCodeReq;
import com.selmeria.livetextbooksgujstd10.models.ValidatePromoCodeRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.razorpay.Checkout;
import com.razorpay.Payment;
import com.razorpay.PaymentResultListener;
import com.razorpay.RazorpayClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the Razorpay result listener, receiving onPaymentSuccess or onPaymentError after
 * Checkout.open, and as the adapter's item listener, receiving the group and package indices of a
 * tapped package.
 */
public class PaymentActivity extends BaseActivity implements PaymentResultListener, PackagesList2Adapter.ItemListener {
    private static final String TAG = "PaymentActivity";
    private RecyclerView rvPackages;
    private TextView tvNoPackages, tvStdName;
    private ToggleSwitch tsMediaType;
    /**
     * Set true by an accepted promo validation (code 8894) and false by a rejected one; opening a
     * new package dialog does not reset it.
     */
    public boolean isPromoCodeApplied = false;

    /**
     * The Make Payment handler dismisses alertDialog once it has sent the order request.
     */
    AlertDialog.Builder alert;
    AlertDialog alertDialog;

    /**
     * Per-media-type package groups, filled from the first element of the 1004 response.
     */
    private ArrayList<PackagesListRes.MainPackageList> listELearn = new ArrayList<PackagesListRes.MainPackageList>();
    /**
     * Whichever group the toggle selected; it is the list handed to the adapter, so the indices
     * reported by onItemClick resolve against it.
     */
    private ArrayList<PackagesListRes.MainPackageList> listPackages = new ArrayList<PackagesListRes.MainPackageList>();
    private ArrayList<PackagesListRes.MainPackageList> listINoteBook = new ArrayList<PackagesListRes.MainPackageList>();
    private ArrayList<PackagesListRes.MainPackageList> listBoth = new ArrayList<PackagesListRes.MainPackageList>();

    /**
     * Views inside the checkout dialog. They are rebound on each dialogPackageDetailsPayment call,
     * so the promo response writes into the most recently opened dialog.
     */
    private TextView tvPackgeName, tvPackageAmount, tvApply, tvDiscount, tvTotalAmount, tvApplied;
    private EditText etPromoCode;
    private Button btnMakePayment;
    private RazorpayClient razorpayClient;
    private Payment payment;
    /**
     * Razorpay order ID from the 1094 response; sent to checkout as order_id and posted with the
     * payment details.
     */
    private String OrderID = "";
    /**
     * Price of the selected package after its own discount, truncated to whole rupees in
     * onItemClick.
     */
    private double PackageAmount = 0.0;
    private String PackageName = "";
    private String PackageID = "";
    /**
     * Validity of the selected package in days; getExpiredDateMillis adds it to the current date.
     */
    private int numberOfDays = 0;


    /**
     * Formats as day/month/year without zero padding, read in the calendar's own time zone.
     * Calendar.MONTH counts from 0, so one is added: day 5 of month index 2 gives "5/3/" followed
     * by the year.
     */
    public static String getDate(Calendar calendar) {
        int day, month, year;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        month += 1;
        day = calendar.get(Calendar.DATE);
        StringBuilder date_builder = new StringBuilder();
        date_builder.append(day).append("/").append(month).append("/").append(year);
        return date_builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Allows every operation on this thread, so a blocking network call made on it, such as
        // the synchronous RazorpayClient fetch in onPaymentSuccess, is not rejected by the default
        // policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_payment);
        // ButterKnife wires the @OnClick back handler; the other views are looked up with
        // findViewById.
        ButterKnife.bind(PaymentActivity.this);
        tvStdName = findViewById(R.id.tvStdName);
        // Must follow setContentView, because initViews looks up views and immediately starts the
        // package request.
        initViews();


        //To improve the Payment experience
        Checkout.preload(getApplicationContext());

    }

    /**
     * Bound by ButterKnife to the back icon and behaves like the system back action.
     */
    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Sets up a vertical package list and a three-label toggle. Toggle positions 0, 1 and 2 follow
     * the label order and select listELearn, listINoteBook and listBoth.
     */
    public void initViews() {
        rvPackages = findViewById(R.id.rvPackages);
        tvNoPackages = findViewById(R.id.tvNoPackages);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PaymentActivity.this, LinearLayoutManager.VERTICAL, false);
        rvPackages.setLayoutManager(layoutManager);
        tsMediaType = findViewById(R.id.tsMediaType);
        ArrayList<String> arrMediaTypeList = new ArrayList<>();
        arrMediaTypeList.add("E-Learning");
        arrMediaTypeList.add("I-Notebook");
        arrMediaTypeList.add("Both");

        tsMediaType.setLabels(arrMediaTypeList);

        // Sent before the toggle listener is attached. The 1004 handler binds the e-learning group
        // whatever position the toggle shows.
        callPackagesListAPI();
        // Each switch points listPackages at one group and rebuilds the adapter, so the positions
        // the adapter reports match the list that onItemClick indexes.
        tsMediaType.setOnToggleSwitchChangeListener((position, isChecked) -> {
            if (position == 0) {
                listPackages = listELearn;
            } else if (position == 1) {
                listPackages = listINoteBook;
            } else if (position == 2) {
                listPackages = listBoth;
            }
            bindPackagesList();
        });
    }

    /**
     * Copies the tapped package's details into the selection fields before opening the dialog,
     * because the dialog, the promo request, the checkout and the success post all read those
     * fields.
     */
    @Override
    public void onItemClick(int listIndex, int packageIndex) {

        numberOfDays = listPackages.get(listIndex).getPackageList().get(packageIndex).getNoOfDays();
        PackageID = "" + listPackages.get(listIndex).getPackageList().get(packageIndex).getPackageID();
        PackageName = listPackages.get(listIndex).getPackageList().get(packageIndex).getPackageName();
        // Total minus discount is cast to int before being stored: a total of 599.5 with a
        // discount of 100 gives 499, stored as 499.0.
        PackageAmount = (int) (listPackages.get(listIndex).getPackageList().get(packageIndex).getTotalAmount()
                - listPackages.get(listIndex).getPackageList().get(packageIndex).getDiscPrice());

        dialogPackageDetailsPayment(listIndex, packageIndex);
    }

    /**
     * Builds the Checkout options from OrderID, PackageAmount and stored user preferences, then
     * opens Razorpay's checkout over this activity; the outcome arrives in onPaymentSuccess or
     * onPaymentError. OrderID must already hold the order returned under code 1094.
     */
    public void startPayment() {

        /*
         *  You need to pass current activity in order to let Razorpay create CheckoutActivity
         * */
        final Activity activity = this;
        final Checkout co = new Checkout();

        try {
            JSONObject style = new JSONObject();

            style.put("color", "blue");

            JSONObject options = new JSONObject();
            // Links the checkout to the order the server created in the 1094 request.
            options.put("order_id", OrderID);
            options.put("name", PrefHelper.getString(AppConstant.FULL_NAME, ""));
            options.put("description", "" + getResources().getString(R.string.app_name));
            options.put("currency", "INR");
            options.put("theme", style);
            options.put("payment_capture", 1);

            // With PackageAmount 499.0, 499.0 * 100 gives 49900, which is sent as the string
            // "49900".
            options.put("amount", "" + ((int) (PackageAmount * 100)));// amount is in paise
            // Notes carry the app, standard, package and user identifiers with the payment; the
            // fetched payment's notes field is copied back in onPaymentSuccess.
            JSONObject notes = new JSONObject();

            notes.put("app_name", getResources().getString(R.string.app_name));
            notes.put("standard", PrefHelper.getString(AppConstant.SELECTED_STANDARD_SEMESTER, ""));
            notes.put("package_name", PackageName);
            notes.put("package_id", "" + PackageID);
            notes.put("user_id", PrefHelper.getInt(AppConstant.USER_ID, 0));
            notes.put("user_name", PrefHelper.getString(AppConstant.FULL_NAME, ""));

            options.put("notes", notes);

            // Prefills the stored mobile number, or an empty string if none is stored.
            JSONObject prefill = new JSONObject();
            prefill.put("contact", PrefHelper.getString(AppConstant.MOBILE_NO, ""));
            options.put("prefill", prefill);

            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }

    /**
     * Logs an analytics event, then fetches the full payment record from Razorpay using the key
     * pair held in string resources. It copies the record's fields, plus the user ID, PackageID
     * and OrderID, into a RazorPayPaymentResponse and posts that under code 1098. If creating the
     * client or fetching throws, the exception is logged and nothing is posted.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {

        try {
            Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0),
                    "" + razorpayPaymentId,
                    "PaymentSuccess",
                    "PaymentSuccess");
            String keyId = getResources().getString(R.string.razorpay_key_id);
            String secret = getResources().getString(R.string.razorpay_key_secret);

            try {
                razorpayClient = new RazorpayClient(keyId, secret);
                // The fetch is a synchronous network call made on the calling thread.
                payment = razorpayClient.Payments.fetch("" + razorpayPaymentId);

                if (payment != null) {
                    RazorPayPaymentResponse razorPayPaymentResponse = new RazorPayPaymentResponse();
                    // Each field is copied in its own try block. A field that is missing or has
                    // another type throws only there, is logged, and the remaining fields are
                    // still copied.
                    try {
                        if (payment.get("amount") != null) {
                            // Razorpay reports the amount in paise as an Integer: 49900 / 100.0
                            // gives 499.0.
                            razorPayPaymentResponse.setAmount(((Integer) payment.get("amount")) / 100.0);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        // A stored USER_ID of 0 leaves userId unset.
                        if (PrefHelper.getInt(AppConstant.USER_ID, 0) != 0) {
                            razorPayPaymentResponse.setUserId(String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (PackageID != null) {
                            razorPayPaymentResponse.setPackageID("" + PackageID);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("id") != null) {
                            razorPayPaymentResponse.setId((String) payment.get("id"));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("entity") != null) {
                            razorPayPaymentResponse.setEntity(((String) payment.get("entity")));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("currency") != null) {
                            razorPayPaymentResponse.setCurrency(((String) payment.get("currency")));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("status") != null) {
                            razorPayPaymentResponse.setStatus(payment.get("status").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        // This is the order ID stored by the 1094 branch just before checkout
                        // opened.
                        if (OrderID != null) {
                            razorPayPaymentResponse.setOrder_id(OrderID);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("invoice_id").toString() != null) {
                            razorPayPaymentResponse.setInvoice_id(payment.get("invoice_id").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("international").toString() != null) {
                            razorPayPaymentResponse.setInternational(payment.get("international").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("method").toString() != null) {
                            razorPayPaymentResponse.setMethod(payment.get("method").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("amount_refunded").toString() != null) {
                            razorPayPaymentResponse.setAmount_refunded(payment.get("amount_refunded").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("refund_status") != null) {
                            razorPayPaymentResponse.setRefund_status(payment.get("refund_status").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("captured") != null) {
                            razorPayPaymentResponse.setCaptured(payment.get("captured").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("description") != null) {
                            razorPayPaymentResponse.setDescription(payment.get("description").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("card_id") != null) {
                            razorPayPaymentResponse.setCard_id(payment.get("card_id").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("bank") != null) {
                            razorPayPaymentResponse.setBank(payment.get("bank").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("wallet") != null) {
                            razorPayPaymentResponse.setWallet(payment.get("wallet").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("vpa") != null) {
                            razorPayPaymentResponse.setVpa(payment.get("vpa").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("email") != null) {
                            razorPayPaymentResponse.setEmail(payment.get("email").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("contact") != null) {
                            razorPayPaymentResponse.setContact(payment.get("contact").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("notes") != null) {
                            razorPayPaymentResponse.setNotes(payment.get("notes").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("fee") != null) {
                            razorPayPaymentResponse.setFee(payment.get("fee").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("tax") != null) {
                            razorPayPaymentResponse.setTax(payment.get("tax").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("error_code") != null) {
                            razorPayPaymentResponse.setError_code(payment.get("error_code").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("error_description") != null) {
                            razorPayPaymentResponse.setError_description(payment.get("error_description").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }
                    try {
                        if (payment.get("created_at") != null) {
                            razorPayPaymentResponse.setCreated_at(payment.get("created_at").toString());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in onPaymentSuccess", e);
                    }

                    // The server's reply is handled in the 1098 branch of onApiResponse.
                    Call<PostRazorPayDetailRes> callPostPayment = RestClient.getApiClient().postRazorPayPaymentDetails(razorPayPaymentResponse);
                    restClient.makeApiRequest(this, callPostPayment, this, 1098, true);
                } else {
                    // When no payment record comes back, only a toast is shown and nothing is
                    // posted.
                    Toast.makeText(this, "Issue with the payment", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception in onPaymentSuccess", e);
            }


        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Records the failure code and message in analytics and shows them. The selection fields and
     * OrderID are left as they are.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        try {
            Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0),
                    "" + code + " - " + response,
                    "PaymentFailed",
                    "PaymentFailed");
            Toast.makeText(this, "Payment failed: " + code + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Builds a fresh adapter over the current listPackages on each call; a null or empty list
     * shows the empty-state text instead.
     */
    private void bindPackagesList() {

        if (listPackages != null && listPackages.size() > 0) {
            rvPackages.setVisibility(View.VISIBLE);
            tvNoPackages.setVisibility(View.GONE);
            PackagesList2Adapter adapter = new PackagesList2Adapter(this, listPackages, this);
            rvPackages.setAdapter(adapter);
        } else {
            rvPackages.setVisibility(View.GONE);
            tvNoPackages.setVisibility(View.VISIBLE);
            tvNoPackages.setText("Packages not available for this standard");
        }
    }


    /**
     * Sends the stored user ID with the given package ID and version under code 1094, the same
     * code the Razorpay order request uses, so its reply is routed to the 1094 branch.
     */
    private void callGenerateOrderIDAPI(String packageId, String version) {

        GenerateOrderIDReq generateOrderIDReq = new GenerateOrderIDReq();
        generateOrderIDReq.setUserid("" + PrefHelper.getInt(AppConstant.USER_ID, 0));
        generateOrderIDReq.setPackageid("" + packageId);
        generateOrderIDReq.setVersion("" + version);
        Call<GenerateOrderIDRes> callGenerateOrderID = RestClient.getApiClient().getOrderID(generateOrderIDReq);
        restClient.makeApiRequest(this, callGenerateOrderID, this, 1094, true);
    }

    /**
     * ordertotal is the paise amount computed by the Make Payment handler, and clientIP is sent
     * empty. The 1094 reply stores OrderID and opens checkout.
     */
    private void callGenerateRazorpayOrderIDAPI(String packageId, String version, int ordertotal) {

        GenerateRazorpayOrderIDReq generateOrderIDReq = new GenerateRazorpayOrderIDReq();
        generateOrderIDReq.setUserid("" + PrefHelper.getInt(AppConstant.USER_ID, 0));
        generateOrderIDReq.setPackageid("" + packageId);
        generateOrderIDReq.setVersion("" + version);
        generateOrderIDReq.setClientIP("");
        generateOrderIDReq.setOrderAmount(ordertotal);
        Call<GenerateRazorpayOrderIDRes> callGenerateOrderID = RestClient.getApiClient().getRazorpayOrderID(generateOrderIDReq);
        restClient.makeApiRequest(this, callGenerateOrderID, this, 1094, true);

    }

    /**
     * Checks promoCode against the currently selected PackageID; the 8894 reply updates the
     * amounts shown in the dialog.
     */
    private void callValidatePromoCodeAPI(String promoCode) {

        ValidatePromoCodeReq validatePromoCodeReq = new ValidatePromoCodeReq();
        validatePromoCodeReq.setIclassuserId("" + PrefHelper.getInt(AppConstant.USER_ID, 0));
        validatePromoCodeReq.setPackageId("" + PackageID);
        validatePromoCodeReq.setPromoCode("" + promoCode);

        Call<ValidatePromoCodeRes> validatePromocode = RestClient.getApiClient().validatePromoCode(validatePromoCodeReq);
        restClient.makeApiRequest(this, validatePromocode, this, 8894, true);
    }

    /**
     * Requests packages for the stored STD_BMS_ID and user ID; a value that is not stored is sent
     * as 0.
     */
    private void callPackagesListAPI() {

        int stdBMSID = 0;
        stdBMSID = PrefHelper.getInt(AppConstant.STD_BMS_ID, 0);
        PackagesListReq packagesListReq = new PackagesListReq();
        packagesListReq.setAndroid("13");
        packagesListReq.setUserId("" + PrefHelper.getInt(AppConstant.USER_ID, 0));
        packagesListReq.setStdId("" + stdBMSID);

        Call<List<PackagesListRes>> packagesListResCall = RestClient.getApiClient().getPackagesList(packagesListReq);
        restClient.makeApiRequest(this, packagesListResCall, this, 1004, true);
    }

    /**
     * Casts response.body() to the type that belongs to each request code, so a code must only be
     * paired with a Call of the matching response type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int apiCallCode) {
        switch (apiCallCode) {
            case 1004:
                List<PackagesListRes> packagesListResList = (List<PackagesListRes>) response.body();

                // Only the first element is used. Its BMSValue becomes the standard name, and its
                // three groups are copied; listPackages and listELearn get separate copies of the
                // same e-learning group. An empty reply shows the empty-state text.
                if (packagesListResList.size() > 0) {
                    rvPackages.setVisibility(View.VISIBLE);
                    tvNoPackages.setVisibility(View.GONE);
                    tvStdName.setText(packagesListResList.get(0).getBMSValue());
                    listPackages = new ArrayList<PackagesListRes.MainPackageList>(packagesListResList.get(0).geteLearnPackages());
                    listELearn = new ArrayList<PackagesListRes.MainPackageList>(packagesListResList.get(0).geteLearnPackages());
                    listINoteBook = new ArrayList<PackagesListRes.MainPackageList>(packagesListResList.get(0).getiNoteBookPackages());
                    listBoth = new ArrayList<PackagesListRes.MainPackageList>(packagesListResList.get(0).getBothPackages());
                    bindPackagesList();
                } else {
                    rvPackages.setVisibility(View.GONE);
                    tvNoPackages.setVisibility(View.VISIBLE);
                    tvNoPackages.setText("Packages not available for this standard");
                }
                break;

            case 1094:
                GenerateRazorpayOrderIDRes orderIDRes = (GenerateRazorpayOrderIDRes) response.body();

                // Stores the order ID and then opens checkout at once.
                OrderID = orderIDRes.getOrderId();
                startPayment();
                break;

            case 8894:
                ValidatePromoCodeRes validatePromoCodeRes = (ValidatePromoCodeRes) response.body();

                // 200 means the code was accepted. The discount is a percentage: 10 becomes 0.1,
                // so on 500.0 the dialog shows 50.00 discount and 450.00 total. Only the dialog
                // text changes here; PackageAmount keeps its value.
                if (validatePromoCodeRes.getResponseCode() == 200) {
                    isPromoCodeApplied = true;
                    tvApplied.setVisibility(View.VISIBLE);
                    tvApplied.setTextColor(getResources().getColor(R.color.greenColor));
                    etPromoCode.setText("");
                    // Only the first entry of the promo list is read.
                    double dblDiscount = validatePromoCodeRes.getPromoCodeList().get(0).getDiscount() / 100d;
                    tvPackageAmount.setText(String.format("%.2f", PackageAmount) + "/-");

                    tvDiscount.setText(String.format("%.2f", PackageAmount * dblDiscount) + "/-");
                    tvTotalAmount.setText(String.format("%.2f", PackageAmount - (PackageAmount * dblDiscount)) + "/-");
                } else {
                    // On rejection, the server message is shown in red and the dialog falls back
                    // to a zero discount, with the total equal to PackageAmount.
                    isPromoCodeApplied = false;
                    tvApplied.setVisibility(View.VISIBLE);
                    tvApplied.setTextColor(getResources().getColor(R.color.red));
                    tvApplied.setText(validatePromoCodeRes.getResponseMessage());

                    double dblDiscount = 0.0d;
                    tvPackageAmount.setText(String.format("%.2f", PackageAmount) + "/-");

                    tvDiscount.setText(String.format("%.2f", PackageAmount * dblDiscount) + "/-");
                    tvTotalAmount.setText(String.format("%.2f", PackageAmount - (PackageAmount * dblDiscount)) + "/-");
                }

                break;

            case 1098:
                PostRazorPayDetailRes postRazorPayDetailRes = (PostRazorPayDetailRes) response.body();
                // On 200 it stores the expiry from numberOfDays and sets the activation flag. It
                // then opens the dashboard with NEW_TASK|CLEAR_TASK, which removes this activity
                // and those below it, and finishes.
                if (postRazorPayDetailRes.getResponseCode() == 200) {
                    getExpiredDateMillis();
                    PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, true);
                    Intent dashboard = new Intent(PaymentActivity.this, Dash2Activity.class);
                    dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(dashboard);
                    finish();
                } else {
                    Toast.makeText(this, "" + postRazorPayDetailRes.getResponseMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Lets the base class handle the error first. A failed package load shows the error text in
     * the empty-state view; any other code shows it as a toast.
     */
    @Override
    public void onApiError(Call<Object> call, Object error, int apiCallCode) {
        super.onApiError(call, error, apiCallCode);
        switch (apiCallCode) {
            case 1004:
                rvPackages.setVisibility(View.GONE);
                tvNoPackages.setVisibility(View.VISIBLE);
                tvNoPackages.setText(error.toString());
                break;

            case 1094:
                Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Inflates the checkout layout, rebinds the dialog view fields, shows the package name and
     * amount with zero discount, and wires the Make Payment and Apply buttons. The lambdas capture
     * listIndex and packageIndex and read listPackages again when they are clicked.
     */
    private void dialogPackageDetailsPayment(int listIndex, int packageIndex) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_package_checkout, null);
        tvPackgeName = (TextView) dialogView.findViewById(R.id.tvPackgeName);
        tvPackageAmount = (TextView) dialogView.findViewById(R.id.tvPackageAmount);
        tvApply = (TextView) dialogView.findViewById(R.id.tvApply);
        tvDiscount = (TextView) dialogView.findViewById(R.id.tvDiscount);
        etPromoCode = (EditText) dialogView.findViewById(R.id.etPromoCode);
        tvTotalAmount = (TextView) dialogView.findViewById(R.id.tvTotalAmount);
        tvApplied = (TextView) dialogView.findViewById(R.id.tvApplied);
        btnMakePayment = (Button) dialogView.findViewById(R.id.btnMakePayment);

        tvPackgeName.setText(String.format("%s", PackageName));
        tvPackageAmount.setText(String.format("%.2f", PackageAmount) + "/-");

        double dblDiscount = 0.0d;
        tvDiscount.setText(String.format("%.2f", PackageAmount * dblDiscount) + "/-");
        tvTotalAmount.setText(String.format("%.2f", PackageAmount) + "/-");

        alert = new AlertDialog.Builder(PaymentActivity.this);
        alert.setView(dialogView);
        alert.setCancelable(true);

        alertDialog = alert.create();
        alertDialog.show();

        btnMakePayment.setOnClickListener(v -> {
            // Truncates to whole rupees and converts to paise, so 499.0 becomes 49900, which is
            // sent as the order amount.
            int totalAmount = (int) PackageAmount;
            totalAmount = totalAmount * 100;
            callGenerateRazorpayOrderIDAPI(listPackages.get(listIndex).getPackageList().get(packageIndex).getPackageID() + "",
                    listPackages.get(listIndex).getPackageList().get(packageIndex).getVersion() + "", totalAmount);
            alertDialog.dismiss();
        });
        tvApply.setOnClickListener(v -> {
            // A blank or whitespace-only code shows a red prompt without calling the server;
            // otherwise the untrimmed text is sent.
            if (etPromoCode.getText().toString().trim().length() == 0) {
                tvApplied.setVisibility(View.VISIBLE);
                tvApplied.setText("Please enter Referral Code");
                tvApplied.setTextColor(getResources().getColor(R.color.red));
            } else {
                callValidatePromoCodeAPI(etPromoCode.getText().toString());
            }
        });
    }


    /**
     * Adds numberOfDays to the current time in GMT and keeps only the date through getDate. That
     * date is parsed back in the device's default zone, so the stored value is local midnight of
     * the GMT date numberOfDays ahead. For example, with 30 days the time of day is dropped and
     * midnight 30 days ahead is stored.
     */
    public void getExpiredDateMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.add(Calendar.DAY_OF_MONTH, numberOfDays);
        String expiredDate = getDate(cal);
        long milliseconds = getMilliSecondsFromDate(expiredDate);
        PrefHelper.setLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, milliseconds);
    }

    /**
     * Parses in the default time zone; when parsing, SimpleDateFormat accepts the single-digit day
     * and month that getDate produces. A parse failure returns 0, and getExpiredDateMillis then
     * stores that 0.
     */
    public long getMilliSecondsFromDate(String dateStr) {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        long timeInMilliseconds = 0;
        try {
            Date mDate = formatter.parse(dateStr);
            timeInMilliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

}
