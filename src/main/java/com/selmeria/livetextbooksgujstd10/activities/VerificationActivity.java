/*
 * Verifies the user's phone number with a one-time code. The code can come from filling the OTP
 * view, from the confirm button, or from an SMS handed over through the listener bound on
 * SmsReceiver. Each of these paths stores the code in strOTPCode and calls callVerifyOTPAPI, which
 * builds a JSON body for verifyOTP. On a 200 response the user details are saved to preferences,
 * and the screen then shows a referral-code dialog or opens LatestStandardSelectionActivity.
 * Referral validation goes through RestClient with request id 1180, and its result returns in
 * onApiResponse or onApiError.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeReq;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeRes;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.receivers.SmsReceiver;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Applog;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;
import com.mukesh.OtpView;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class VerificationActivity extends BaseActivity {

    /**
     * Starts from the stored preference but is replaced by the "UserID" extra whenever the intent
     * is read. It is sent in the verify, resend and referral requests, and it is written back to
     * preferences only after verification succeeds.
     */
    private int UserId = 0;
    private String UserIdEncrypted = "";
    private String strMobileNo = "";
    /**
     * Holds the code last taken from the OTP view or from an SMS. callVerifyOTPAPI reads this
     * field and not the view, so every path must set it before calling.
     */
    private String strOTPCode = "";
    private String strFullName = "";
    Button buttonConfirm;
    TextView btnResendOTP;
    private ProgressDialog pd;
    private OtpView editTextConfirmOtp;
    private Dialog dialog;
    /**
     * Replaced by the "ShowReferralDialog" extra. Bundle.getBoolean returns false when that key is
     * absent, so an intent without it skips the referral dialog.
     */
    private boolean isShowReferralDialog = true;
    /**
     * Shown as the message text of the referral dialog. It is null when the "DiscountText" extra
     * is absent.
     */
    private String discountText ="";
    /**
     * Assigned only when the referral dialog is built, so a response for request 1180 relies on
     * the dialog having been shown first.
     */
    private KonfettiView konfettiView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_verification);
        buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
        btnResendOTP = (TextView) findViewById(R.id.btnResendOTP);
        final TextView tvMobileNo = (TextView) findViewById(R.id.tvNumber);
        UserId = PrefHelper.getInt(AppConstant.USER_ID, 0);
        ImageView ivChangeMobile = (ImageView) findViewById(R.id.ivChangeNumber);
        editTextConfirmOtp = (OtpView) findViewById(R.id.editTextOtp);
        // Fires once the OtpView is filled. It reads the view's text again instead of using the
        // lambda argument, then makes the same empty and network checks as the confirm button.
        editTextConfirmOtp.setOtpCompletionListener(otp -> {
            strOTPCode = editTextConfirmOtp.getText().toString().trim();
            if (TextUtils.isEmpty(strOTPCode)) {
                Toast.makeText(VerificationActivity.this, "Please enter otp code", Toast.LENGTH_SHORT).show();
            }  else if (NetUtils.isNetworkAvailable(VerificationActivity.this)) {
                callVerifyOTPAPI();
            } else {
                NetUtils.showNetworkDiaqlog(VerificationActivity.this);
            }
        });
        btnResendOTP.setText(Html.fromHtml("<u>RESEND VERIFICATION CODE</u>"));
        pd = new ProgressDialog(this);
        btnResendOTP.setPaintFlags(btnResendOTP.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (getIntent() != null) {
            // Bundle.getInt returns 0 when "UserID" is missing, which overwrites the preference
            // value read above.
            UserId = getIntent().getExtras().getInt("UserID");
            UserIdEncrypted = getIntent().getExtras().getString("UserIDEncrypted");
            strFullName = getIntent().getExtras().getString("FullName");
            isShowReferralDialog = getIntent().getExtras().getBoolean("ShowReferralDialog");
            discountText = getIntent().getExtras().getString("DiscountText");

        }
        // Users already marked as verified go straight to standard selection. finish() does not
        // end onCreate, so the rest of the setup still runs for this instance.
        if (PrefrenceHelper.isVerified(this)) {
            Intent intLatestTextBook = new Intent(VerificationActivity.this, LatestStandardSelectionActivity.class);
            intLatestTextBook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intLatestTextBook);
            finish();
        }
        // Only SMS text that contains the phrase below is used. Every digit in the whole message
        // is joined in order, so "code 12345 valid 10 min" yields "1234510" and not "12345".
        SmsReceiver.bindListener(messageText -> {
            if(messageText.contains("Ideal student app")){
                strOTPCode = extractDigits(messageText);
                editTextConfirmOtp.setText(strOTPCode.trim());
                if (TextUtils.isEmpty(strOTPCode)) {
                    // Reached when the matched message contains no digits at all, which leaves the
                    // extracted code empty.
                    Toast.makeText(VerificationActivity.this, "Please enter your 5 digit code", Toast.LENGTH_SHORT).show();
                } else if (NetUtils.isNetworkAvailable(VerificationActivity.this)) {
                    callVerifyOTPAPI();
                } else {
                    NetUtils.showNetworkDiaqlog(VerificationActivity.this);
                }
            }
        });
        strMobileNo = PrefrenceHelper.getUserContactNo(this);
        // The number shown is the one stored in preferences, not an intent extra, with a fixed
        // "+91-" prefix.
        tvMobileNo.setText("+91-" + strMobileNo);
        buttonConfirm.setOnClickListener(view -> {
            strOTPCode = editTextConfirmOtp.getText().toString().trim();
            if (TextUtils.isEmpty(strOTPCode)) {
                Toast.makeText(VerificationActivity.this, "Please enter otp code", Toast.LENGTH_SHORT).show();
            } else if (NetUtils.isNetworkAvailable(VerificationActivity.this)) {
                callVerifyOTPAPI();
            } else {
                NetUtils.showNetworkDiaqlog(VerificationActivity.this);
            }
        });
        // Changing the number returns to sign-in and closes this screen, so verification starts
        // over from there.
        ivChangeMobile.setOnClickListener(view -> {
            Intent intent = new Intent(VerificationActivity.this, SignInActivity.class);
            startActivity(intent);
            finish();
        });
        // The link hides at once so a second tap cannot send another request. It shows again
        // when a delayed post makes it visible, or at once when the resend cannot be made.
        btnResendOTP.setOnClickListener(v -> {
            btnResendOTP.setVisibility(View.GONE);
            if (NetUtils.isNetworkAvailable(VerificationActivity.this)) {
                callResendVerificationOTPAPI();
            } else {
                btnResendOTP.setVisibility(View.VISIBLE);
                NetUtils.showNetworkDiaqlog(VerificationActivity.this);
            }
        });
        // The link starts hidden and ShowResendLink reveals it after one minute, which limits how
        // soon a resend can be requested.
        btnResendOTP.setVisibility(View.GONE);
        ShowResendLink();

    }

    public void ShowResendLink() {
        // The Handler binds to the looper of the calling thread, here the main thread from
        // onCreate, so the view update runs on the UI thread. 60000 ms is one minute.
        new Handler().postDelayed(() -> {
            btnResendOTP.setVisibility(View.VISIBLE);
        }, 60000);
    }

    /**
     * Keeps each character that Character.isDigit accepts, in its original order. That also
     * includes non-ASCII decimal digits. For example, "OTP 4 82-91" gives "48291", and a string
     * with no digits gives "".
     */
    public String extractDigits(String src) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The body keys are UserId, MobileNumber and OTP. The mobile number is read from preferences
     * on every call. If a put throws, the exception is only printed and the body is still sent
     * with whatever keys were added before it.
     */
    private void callVerifyOTPAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", UserId);
            jsonObject.put("MobileNumber", PrefrenceHelper.getUserContactNo(this));
            jsonObject.put("OTP", strOTPCode);
            Applog.Log("JSON Verification", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        verifyOTP(jsonObject);
    }

    /**
     * Checks the network again, because it can be reached after a delay. The ProcessDialog is
     * shown for the whole request and closed first in both the success and the error handler.
     */
    private void verifyOTP(JSONObject jsonObject) {
        if (NetUtils.isNetworkAvailable(VerificationActivity.this)) {
            ProcessDialog.start(this);
            AppApiHelper apiHelper = new AppApiHelper();
            apiHelper.verifyOTP(jsonObject)
                    .subscribe(jsonObject1 -> {
                        ProcessDialog.dismiss();
                        try {
                            // Only a ResponseCode of 200 counts as success. Any other code shows
                            // the server message and leaves the user here to retry. A missing key
                            // throws JSONException, which shows the alert instead.
                            if (jsonObject1.getInt("ResponseCode") == 200) {
                                // These values are saved before either navigation branch runs, so
                                // later screens find the user's id, name and number whether or not
                                // the referral dialog appears.
                                PrefHelper.setInt(AppConstant.USER_ID, UserId);
                                PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, UserIdEncrypted + "");
                                PrefHelper.setString(AppConstant.FULL_NAME, strFullName);
                                PrefHelper.setString(AppConstant.MOBILE_NO, PrefrenceHelper.getUserContactNo(this));
                                PrefHelper.setBoolean(AppConstant.IS_SEM_1, true);
                                PrefrenceHelper.addVerifySuccessFul(this, true);
                                // Closes the soft keyboard before the dialog or the next screen
                                // covers the OTP field.
                                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editTextConfirmOtp.getWindowToken(), 0);
                                Utils.AddEventsAnalyticsOnFirebase(UserId+"", "Verification", "Verification Successfully", "VerificationSuccess");
                                Toast.makeText(VerificationActivity.this, jsonObject1.getString("ResponseMessage") + "", Toast.LENGTH_SHORT).show();
                                if (isShowReferralDialog) {
                                    showReferralCodeRedeemDialog();
                                } else {
                                    Intent intLatestTextBook = new Intent(VerificationActivity.this, LatestStandardSelectionActivity.class);
                                    // NEW_TASK with CLEAR_TOP, together with finish(), leaves no
                                    // way to navigate back to this screen once verification has
                                    // succeeded.
                                    intLatestTextBook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intLatestTextBook);
                                    finish();
                                }
                            } else {
                                Toast.makeText(VerificationActivity.this, jsonObject1.getString("ResponseMessage") + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            showAlertDialogWeb("There are some problem regarding data fetching from server..!!");
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        ProcessDialog.dismiss();
                        // On a network or parse failure the progress dialog is closed and the
                        // error message is left to MessageUtils. The user stays on the screen.
                        MessageUtils.handleApiError(VerificationActivity.this,throwable);
                    });
        } else {
            ToastHelper.getInstance().showToast(VerificationActivity.this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    /**
     * The progress dialog is shown before the body is built, and resendOTP is responsible for
     * closing it on every path. The body carries UserId and MobileNo.
     */
    private void callResendVerificationOTPAPI() {
        displayProgress("", "Resending OTP...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", UserId);
            jsonObject.put("MobileNo", PrefrenceHelper.getUserContactNo(this));
            Applog.Log("JSON Resend Verification", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resendOTP(jsonObject);
    }

    /**
     * Each exit dismisses pd. On success the OTP-sent flag is set, the verified flag is cleared,
     * and the link reappears after 40 seconds. On failure or with no network the link reappears at
     * once, because the click handler hid it.
     */
    private void resendOTP(JSONObject jsonObject) {
        if (NetUtils.isNetworkAvailable(VerificationActivity.this)) {
            AppApiHelper apiHelper = new AppApiHelper();
            apiHelper.resendOTP(jsonObject).subscribe(jsonObject1 -> {
                pd.dismiss();
                PrefrenceHelper.setOTPSent(this, true);
                PrefrenceHelper.addVerifySuccessFul(this, false);
                Toast.makeText(VerificationActivity.this, "Resend verification code successfully", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(() -> {
                    btnResendOTP.setVisibility(View.VISIBLE);
                }, 40000);
            }, throwable -> {
                pd.dismiss();
                btnResendOTP.setVisibility(View.VISIBLE);
                MessageUtils.handleApiError(VerificationActivity.this,throwable);
            });
        } else {
            pd.dismiss();
            btnResendOTP.setVisibility(View.VISIBLE);
            ToastHelper.getInstance().showToast(VerificationActivity.this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    /**
     * The dialog is made non-cancelable, both by back and by an outside touch, so it stays until
     * resendOTP closes it.
     */
    private void displayProgress(String title, String message) {
        dismissProgress();
        pd.setTitle(title);
        pd.setMessage(message);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    private void dismissProgress() {
        if ((pd != null) && pd.isShowing())
            pd.dismiss();
        pd.dismiss();
    }

    /**
     * The dialog is non-cancelable, so only the Ok button closes it. verifyOTP uses it when the
     * server response lacks the expected fields.
     */
    private void showAlertDialogWeb(String message) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setTitle(R.string.app_name)
                .setPositiveButton("Ok",
                        (dialog, id) -> {
                            dialog.dismiss();
                        });
        // create alert dialog
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * The referral code is sent as the promo code together with the user id. Request id 1180 is
     * what onApiResponse and onApiError match to recognise this call.
     */
    private void callValidateReferralCodeAPI(String referralCode) {
        ValidateReferralCodeReq validateReferralCodeReq = new ValidateReferralCodeReq();
        validateReferralCodeReq.setIclassuserId(UserId);
        validateReferralCodeReq.setPromoCode(referralCode);
        Call<ValidateReferralCodeRes> validateReferralCodeResCall = RestClient.getApiClient().validateReferralCode(validateReferralCodeReq);
        restClient.makeApiRequest(this, validateReferralCodeResCall, this, 1180, true);
    }

    /**
     * Builds a full-screen, non-cancelable dialog, so only Skip or a successful redeem leaves it.
     * The dialog and the confetti view are kept in fields because onApiResponse uses both later.
     */
    public void showReferralCodeRedeemDialog(){
        dialog = new Dialog(this,R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_referral_code_layout);
        dialog.setCancelable(false);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        EditText etReferralCode = (EditText) dialog.findViewById(R.id.etReferralCode);
        Button btnSkip = (Button) dialog.findViewById(R.id.btnSkip);
        Button btnRedeemNow = (Button) dialog.findViewById(R.id.btnRedeemNow);
        konfettiView =  (KonfettiView) dialog.findViewById(R.id.konfettiView);
        txtMessage.setText(discountText);
        btnRedeemNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the length check, so input of only spaces counts as
                // empty and sends no request.
                if (etReferralCode.getText().toString().trim().length() == 0){
                    Toast.makeText(VerificationActivity.this,"Please enter Referral Code",Toast.LENGTH_SHORT).show();
                }else{
                    callValidateReferralCodeAPI(etReferralCode.getText().toString().trim());
                }
            }
        });
        // Skipping opens standard selection the same way a successful verification does, then
        // closes this screen and the dialog.
        btnSkip.setOnClickListener(v -> {
            Intent intLatestTextBook = new Intent(this, LatestStandardSelectionActivity.class);
            intLatestTextBook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intLatestTextBook);
            finish();
            dialog.dismiss();
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestId) {
        // Only request 1180 is handled here. The body is cast to ValidateReferralCodeRes. Any code
        // other than 200 shows the server message and leaves the dialog open for another attempt.
        if (requestId == 1180){
            ValidateReferralCodeRes validateReferralCodeRes = (ValidateReferralCodeRes) response.body();
            if (validateReferralCodeRes.getResponseCode() == 200) {
                // Particles spawn along a line from 50 px left of the view to 50 px past its right
                // edge, 50 px above the top, and move in any direction from 0 to 359 degrees. Each
                // one lives 2000 ms. streamFor emits 300 per second for 5000 ms, about 1500
                // particles in total.
                konfettiView.build()
                        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                        .streamFor(300, 5000L);
                // The 2000 ms delay keeps the confetti visible before navigating. The dialog closes
                // and the activity finishes while emission would still run for about 3 more seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Intent intLatestTextBook = new Intent(VerificationActivity.this, LatestStandardSelectionActivity.class);
                        intLatestTextBook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intLatestTextBook);
                        finish();
                    }
                },2000);
            } else {
                Toast.makeText(VerificationActivity.this, "" + validateReferralCodeRes.getResponseMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int requestId) {
        // The base handling runs first. The error's text is then shown for any request id,
        // including 1180.
        super.onApiError(call, error, requestId);
        if (requestId == 1180) {
            Toast.makeText(VerificationActivity.this, ""+error.toString(), Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(VerificationActivity.this, ""+error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
