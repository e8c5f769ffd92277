/*
 * Runs a two-step mobile sign-in and registration screen. Step one looks up the typed mobile
 * number with getNameSchool, locks the number field, shows the details section, and shows either a
 * password field (userType 1) or a student/parent/teacher picker. Step two checks the form, saves
 * name and number to preferences, builds a JSON body and posts it through signIn. On code 200 it
 * writes the account to preferences and goes on to OTP verification, a referral-code dialog or
 * standard selection. Code 204 opens the device-logout screen and code 410 shows an alert.
 * Referral checks go out with tag 1180 and come back in onApiResponse or onApiError.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.selmeria.livetextbooksgujstd10.PermissionUtils;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.captcha.MathCaptcha;
import com.selmeria.livetextbooksgujstd10.database.DistrictHandler;
import com.selmeria.livetextbooksgujstd10.models.DistrictModel;
import com.selmeria.livetextbooksgujstd10.models.MobileReq;
import com.selmeria.livetextbooksgujstd10.models.OTPRequest;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeReq;
import com.selmeria.livetextbooksgujstd10.models.ValidateReferralCodeRes;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Applog;
import com.selmeria.livetextbooksgujstd10.utils.IdealUtils;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;
import com.selmeria.livetextbooksgujstd10.widgets.ShowHidePasswordEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignInActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionUtils.PermissionResultCallback {
    private static String TAG = SignInActivity.class.getSimpleName();

    /**
     * Built in init as a 600 by 150 plus/minus captcha whose image is drawn into imgCaptcha.
     */
    MathCaptcha mathCaptcha;
    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    @BindView(R.id.edtCaptcha)
    EditText edtCaptcha;
    private EditText edtFullName;
    private EditText edtMobileNo;
    private ProgressDialog pd;

    /**
     * These four strings are refreshed from the fields by validationRegister, and
     * callRegistrationAPI and getSignIn read them afterwards. strEmail is never reassigned, so it
     * is always sent as an empty string.
     */
    private String strFullName = "";
    private String strMobileNo = "";
    private String strEmail = "";
    private String strSchoolName = "";

    /**
     * Account id taken from the sign-in response ("intUserID"). It is separate from userId below,
     * which comes from the mobile lookup. This one is stored as USER_ID and sent in the referral
     * check.
     */
    private int UserId = 0;
    /**
     * Encrypted id from the sign-in response, stored once sign-in completes or passed on to
     * VerificationActivity.
     */
    private String UserIdEncrypted = "";

    private Button btnRegister;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    private TextView tvSignUp;
    private MaterialSpinner spinnerDistrict;
    /**
     * Set together with DistrictID by the spinner listener. A DistrictID of 0 means no district
     * has been picked, and validationRegister rejects the form in that case.
     */
    private String strDistrictName = "";
    private int DistrictID = 0;

    private DistrictHandler districtHandler;
    /**
     * Index i of this list matches spinner position i, because displayDistrictListDialog builds
     * the spinner's names in the same order.
     */
    private ArrayList<DistrictModel> districtList = new ArrayList<>();

    private PermissionUtils permissionUtils;
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Assigned only when showReferralCodeRedeemDialog runs. That is also the only place that sends
     * a tag 1180 request, so onApiResponse can use it safely there.
     */
    private KonfettiView konfettiView;
    private Dialog dialog;

    /**
     * onViewClicked uses this view's tag as a two-state flag: "0" means the number has not been
     * looked up yet, and "1" means the lookup succeeded and the field is locked. The tag must be
     * non-null before the first tap, because equals is called on it.
     */
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    private EditText edtSchoolName;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.txtpassword)
    TextInputLayout txtpassword;
    @BindView(R.id.et_password)
    ShowHidePasswordEditText etPassword;


    /**
     * Id returned by the mobile lookup (getIClassUserId). It stays 0 until a lookup succeeds. The
     * forgot-password OTP request and the 204 logout screen use it.
     */
    private int userId;
    /**
     * 0 means no user type is chosen yet, and validationRegister refuses to continue. 1, 2 and 3
     * are set by the picker. The lookup also sets 3 on its own when it reports userType 1.
     */
    private int LoginType = 0;
    /**
     * Overwritten by "DisplayReferalPage" on a successful sign-in. It decides whether the referral
     * dialog appears and is also handed to VerificationActivity.
     */
    private boolean isShowReferralDialog = true;
    private String discountText = "";

    @BindView(R.id.tv_termsPolicy)
    TextView tvTermsPolicy;
    @BindView(R.id.register_chk_termsAndPolicy)
    CheckBox mChkTermsAndPP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sign_in);
        // Binding has to come before customTextView and init, because both use @BindView fields
        // such as tvTermsPolicy, imgCaptcha and llDetails.
        ButterKnife.bind(this);
        customTextView(tvTermsPolicy);
        // init assigns edtMobileNo and spinnerDistrict with findViewById, so it must run before
        // the district spinner is filled and before the number is prefilled below.
        init();

        //asking for multiple permission at once
        permissionUtils = new PermissionUtils(this);
        // Permissions
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);


        // Request code 1. The outcome comes back through onRequestPermissionsResult into the
        // callbacks, which only log it, so the screen works the same whether or not permission is
        // granted.
        permissionUtils.check_permission(permissions, "Need permission for accessing specific functionality", 1);

        // The handler has to exist before displayDistrictListDialog reads the district list from
        // it.
        districtHandler = new DistrictHandler(this);
        displayDistrictListDialog();

        // Prefills the number that saveEntireForm stored on an earlier registration attempt. The
        // lookup still waits for the user to press Next or Done.
        if (!TextUtils.isEmpty(PrefrenceHelper.getUserContactNo(this))) {
            edtMobileNo.setText(PrefrenceHelper.getUserContactNo(this));
            edtMobileNo.requestFocus();
        }
        tvForgotPassword.setPaintFlags(tvForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        edtMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done runs the same step as btnNext. The field is
                // disabled once a lookup succeeds, so this only starts a lookup.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard is hidden before the lookup starts, so the loading dialog and
                    // the details section are not covered. Returning true consumes the Done
                    // action.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(v.getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    onViewClicked();
                    return true;
                }
                return false;
            }
        });
    }

    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "I agree to the ");

        spanTxt.append("terms & condition");
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both links open ContactUsActivity and pass the page to load in the "url" extra.
                Intent intent = new Intent(SignInActivity.this, ContactUsActivity.class);
                intent.putExtra("url", "http://publisher.example/student/termsconditions.html");
                startActivity(intent);
            }
        }, spanTxt.length() - "terms & condition".length(), spanTxt.length(), 0);
        spanTxt.append(" and ");
        spanTxt.append("privacy policy");
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SignInActivity.this, ContactUsActivity.class);
                intent.putExtra("url", "http://publisher.example/student/privacypolicy.html");
                startActivity(intent);
            }
        }, spanTxt.length() - "privacy policy".length(), spanTxt.length(), 0);
        spanTxt.append(".");
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Added after the final period is appended, so the black color span covers all 52
        // characters of the sentence.
        spanTxt.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanTxt.length(), 0);
        view.setText(spanTxt, TextView.BufferType.NORMAL);


    }

    /**
     * Creates the captcha, looks up the views that are not bound by ButterKnife, and wires the
     * click listener. The details section starts hidden and is only shown after a successful
     * number lookup.
     */
    private void init() {
        mathCaptcha = new MathCaptcha(600, 150, MathCaptcha.MathOptions.PLUS_MINUS);
        imgCaptcha.setImageBitmap(mathCaptcha.getImage());

        edtFullName = (EditText) findViewById(R.id.edtFullName);
        edtMobileNo = (EditText) findViewById(R.id.edtMobileNo);

        btnRegister = (Button) findViewById(R.id.btnRegister);
        edtSchoolName = (EditText) findViewById(R.id.edtSchoolName);
        tvSignUp = (TextView) findViewById(R.id.tvSignUp);
        llDetails.setVisibility(View.GONE);

        // pd is only used by dismissProgress. The sign-in calls show progress through
        // ProcessDialog instead.
        pd = new ProgressDialog(this);
        spinnerDistrict = (MaterialSpinner) findViewById(R.id.spinnerDistrict);

        btnRegister.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
    }

    /**
     * On register, the form is checked and saved before the network check, so the name and number
     * are kept even when offline. getSignIn checks the network again before posting.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnRegister:
                if (validationRegister()) {
                    saveEntireForm();
                    if (NetUtils.isNetworkAvailable(SignInActivity.this)) {
                        callRegistrationAPI();
                    } else {
                        NetUtils.showNetworkDiaqlog(SignInActivity.this);
                    }
                }
                break;

            // Asks for an OTP for the looked-up userId and the number as typed. The link only
            // becomes visible after a lookup reports userType 1. On code 200 the response id is
            // passed to ForgotPasswordActivity as "token". Any other code only shows the server
            // message.
            case R.id.tvForgotPassword:
                if (NetUtils.isNetworkAvailable(this)) {
                    ProcessDialog.start(this);
                    new AppApiHelper().getOTP(new OTPRequest(userId, edtMobileNo.getText().toString())).subscribe(res -> {
                        ProcessDialog.dismiss();
                        if (res.getResponseCode() != 200) {
                            Toast.makeText(this, res.getResponseMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(this, ForgotPasswordActivity.class)
                                    .putExtra("mobile", edtMobileNo.getText().toString())
                                    .putExtra("token", res.getId())
                                    .putExtra("userId", userId)
                                    .putExtra("message", res.getResponseMessage()));
                        }
                    }, error -> {
                        ProcessDialog.dismiss();
                        MessageUtils.handleApiError(this, error);
                    });
                } else {
                    ToastHelper.getInstance().showToast(this, this.getString(R.string.msgInternetConnectionNotAvailable));
                }
                break;
        }

    }

    /**
     * Stores the trimmed name and number and resets the stored email to an empty string. The
     * number saved here is what onCreate prefills next time, and what the sign-in success path
     * stores as MOBILE_NO.
     */
    private void saveEntireForm() {
        PrefrenceHelper.setUserName(this, edtFullName.getText().toString().trim());
        PrefrenceHelper.setUserContactNo(this, edtMobileNo.getText().toString().trim());
        PrefHelper.setString(AppConstant.EMAIL, "");

    }

    /**
     * Toggles between looking up and editing the number. With tag "0", the number must be
     * non-empty and at least 10 characters long (longer input passes). For example, "98765" fails
     * and "9876543210" passes. With any other tag, the screen goes back to its state before the
     * lookup.
     */
    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        if (btnNext.getTag().equals("0")) {
            strMobileNo = edtMobileNo.getText().toString().trim();

            if (TextUtils.isEmpty(strMobileNo)) {
                edtMobileNo.requestFocus();
                Toast.makeText(this, "Please enter Mobile Number", Toast.LENGTH_SHORT).show();
            } else if (strMobileNo.length() < 10) {
                edtMobileNo.setError("Please Enter 10 Digit Contact No");
                edtMobileNo.requestFocus();
            } else {
                if (NetUtils.isNetworkAvailable(this)) {
                    ProcessDialog.start(this);
                    new AppApiHelper().getNameSchool(new MobileReq(strMobileNo)).subscribe(res -> {
                        ProcessDialog.dismiss();
                        // The number is locked so the shown name, school and user type stay tied
                        // to the number that was looked up. Tapping again switches the button to
                        // edit mode.
                        edtMobileNo.setEnabled(false);
                        btnNext.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_mobile));
                        ((TextView) findViewById(R.id.tvNext)).setText(R.string.edit);
                        btnNext.setTag("1");
                        userId = res.getIClassUserId();
                        llDetails.setVisibility(View.VISIBLE);

                        // A school id that is present and not the text "null" means a
                        // school-linked account: its name and school come from the server and
                        // cannot be edited. Otherwise both fields stay editable and are prefilled
                        // only where the server sent a value.
                        if (res.getIdealOnlineSchoolId() != null
                                && !res.getIdealOnlineSchoolId().equalsIgnoreCase("null")) {
                            edtFullName.setEnabled(false);
                            edtSchoolName.setEnabled(false);

                            edtFullName.setText(res.getName());
                            edtSchoolName.setText(res.getSchoolName());

                        } else {

                            edtFullName.setEnabled(true);
                            edtSchoolName.setEnabled(true);
                            if (res.getName() != null)
                                edtFullName.setText(res.getName());
                            else
                                edtFullName.setText("");


                            if (res.getSchoolName() != null)
                                edtSchoolName.setText(res.getSchoolName());
                            else
                                edtSchoolName.setText("");

                        }


                        // For userType 1, the password and forgot-password link appear, the type
                        // picker stays hidden, and LoginType is set to 3 so validationRegister
                        // passes without a picker choice. For any other type, the picker is shown
                        // and LoginType stays at its current value (0 after a reset) until the
                        // user taps a type.
                        if (res.getUserType() == 1) {
                            txtpassword.setVisibility(View.VISIBLE);
                            tvForgotPassword.setVisibility(View.VISIBLE);
                            tvUserType.setVisibility(View.GONE);
                            llUserType.setVisibility(View.GONE);
                            LoginType = 3;
                        } else {
                            txtpassword.setVisibility(View.GONE);
                            tvForgotPassword.setVisibility(View.GONE);
                            tvUserType.setVisibility(View.VISIBLE);
                            llUserType.setVisibility(View.VISIBLE);
                        }


                    }, error -> {
                        // On failure the tag stays "0" and the field stays enabled, so the user
                        // can correct the number and try again.
                        ProcessDialog.dismiss();
                        MessageUtils.handleApiError(this, error);
                    });
                } else {
                    ToastHelper.getInstance().showToast(this, this.getString(R.string.msgInternetConnectionNotAvailable));
                }

            }
        } else {
            // Edit mode resets the state from the lookup: tag "0", details hidden, name, school
            // and password cleared, LoginType 0, and all three type buttons back to the unselected
            // style. DistrictID and the terms checkbox are left as they were.
            edtMobileNo.setEnabled(true);

            btnNext.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
            ((TextView) findViewById(R.id.tvNext)).setText(R.string.next);
            btnNext.setTag("0");
            llDetails.setVisibility(View.GONE);
            edtSchoolName.setText("");
            edtFullName.setText("");
            etPassword.setText("");
            LoginType = 0;
            tvUserType.setVisibility(View.GONE);
            llUserType.setVisibility(View.GONE);

            tvStudent.setBackground(getResources().getDrawable(R.drawable.border_select));
            tvParent.setBackground(getResources().getDrawable(R.drawable.border_select));
            tvTeacher.setBackground(getResources().getDrawable(R.drawable.border_select));
            tvStudent.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvParent.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvTeacher.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Copies the fields into the str* members as a side effect, even when it returns false. It
     * then runs the checks in order and stops at the first failure with a message: number, name,
     * school, district, terms, password (only when its field is visible), then user type.
     */
    public boolean validationRegister() {
        strFullName = edtFullName.getText().toString().trim();
        strMobileNo = edtMobileNo.getText().toString().trim();
        strSchoolName = edtSchoolName.getText().toString().trim();

        if (TextUtils.isEmpty(strMobileNo)) {
            edtMobileNo.requestFocus();
            Toast.makeText(this, "Please enter Mobile Number", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (strMobileNo.length() < 10) {
                edtMobileNo.setError("Please Enter 10 Digit Contact No");
                edtMobileNo.requestFocus();
                return false;
            }
        }

        if (TextUtils.isEmpty(strFullName)) {
            edtFullName.requestFocus();
            Toast.makeText(this, "Please enter Full Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(strSchoolName)) {
            edtSchoolName.requestFocus();
            Toast.makeText(this, "Please enter School Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (DistrictID == 0) {
            Toast.makeText(this, "Please Select District", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!mChkTermsAndPP.isChecked()) {
            Toast.makeText(this, "Please accept Terms & Conditions and Privacy Policy to continue", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtpassword.getVisibility() == View.VISIBLE && etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            etPassword.requestFocus();
            Toast.makeText(this, "Please enter the password", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (LoginType == 0) {
            Toast.makeText(this, "Please select user type", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Strips country-code and plus signs from strMobileNo. For example, "+919876543210" becomes
     * "9876543210". String.replace removes every occurrence, not just the first. The JSON's
     * MobileNo is read from the field again, while the stripped strMobileNo appears in the success
     * analytics label.
     */
    private void callRegistrationAPI() {
        JSONObject jsonObject = new JSONObject();

        if (strMobileNo.contains("+91")) {
            strMobileNo = strMobileNo.replace("+91", "");
        }
        if (strMobileNo.startsWith("+91")) {
            strMobileNo = strMobileNo.replace("+91", "");
        }
        if (strMobileNo.contains("+")) {
            strMobileNo = strMobileNo.replace("+", "");
        }
        if (strMobileNo.contains("+1")) {
            strMobileNo = strMobileNo.replace("+1", "");
        }

        // If put throws, the exception is only printed, and whatever keys were added before the
        // failure are still posted by getSignIn.
        try {
            jsonObject.put("FullName", strFullName);
            jsonObject.put("MobileNo", edtMobileNo.getText().toString().trim());
            jsonObject.put("Email", strEmail);
            jsonObject.put("Address", "");
            jsonObject.put("SchoolName", strSchoolName);
            jsonObject.put("Taluka", "");
            jsonObject.put("District", strDistrictName);
            jsonObject.put("LoginType", LoginType);
            jsonObject.put("MobileUserSchool", strSchoolName);
            jsonObject.put("AppVersion", "2.2.18");
            jsonObject.put("Password", etPassword.getText().toString().trim());
            jsonObject.put("Device_Token", PrefrenceHelper.getDeviceToken(this));
            jsonObject.put("ApplicationName", getResources().getString(R.string.app_name));
            // The device details go in as a nested object under "objDeviceInfo".
            jsonObject.put("objDeviceInfo", IdealUtils.getDeviceObject(this));

            Applog.Log("JSON Registration", "" + jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        getSignIn(jsonObject);
    }

    /*Get Sign In response*/
    private void getSignIn(JSONObject jsonObject) {


        if (NetUtils.isNetworkAvailable(SignInActivity.this)) {

            ProcessDialog.start(this);
            new AppApiHelper().signIn(jsonObject).subscribe(res -> {

                ProcessDialog.dismiss();
                try {
                    // Every getX call in this block throws JSONException if its key is missing.
                    // Preferences written before the missing key stay written, and the catch below
                    // shows a general alert instead of continuing.
                    if (res.getInt("ResponseCode") == 200) {
                        UserId = res.getInt("intUserID");
                        UserIdEncrypted = res.getString("EncryptedUserId");
                        PrefHelper.setString(AppConstant.EMAIL, res.getString("Email"));
                        PrefHelper.setString(AppConstant.SCHOOL_NAME, strSchoolName);
                        PrefHelper.setString(AppConstant.DISTRICT_NAME, strDistrictName);

                        // The OTP flag is set before the SkipVerification branch, so it is
                        // recorded on both paths.
                        PrefrenceHelper.setOTPSent(this, true);
                        PrefHelper.setInt(AppConstant.USER_TYPE, res.getInt("UserType"));
                        discountText = res.getString("referalCodeTitelText");
                        isShowReferralDialog = res.getBoolean("DisplayReferalPage");

                        // getString returns the text "null" for a JSON null, which is why that
                        // text is checked. SCHOOL_ID keeps its previous value when there is no
                        // school.
                        if (res.getString("OnlineSchoolClientID") != null
                                && !res.getString("OnlineSchoolClientID").equalsIgnoreCase("null")) {
                            PrefHelper.setString(AppConstant.SCHOOL_ID, res.getString("OnlineSchoolClientID"));
                        }
                        // REGISTERED_SSM_ID collects values across sign-ins as a comma-separated
                        // list. Empty plus "B" gives "B", and "A" plus "B" gives "A,B". A value
                        // that is already present is appended again.
                        if (PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "").length() > 0) {
                            String value = PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "")
                                    + "," + res.getString("SSMValue");
                            PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, value);
                        } else {
                            PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, res.getString("SSMValue"));
                        }
                        PrefHelper.setInt(AppConstant.SCAN_COUNT, res.getInt("PageScanCount"));

                        Utils.AddEventsAnalyticsOnFirebase("" + UserId, strFullName + " - " + strMobileNo, "Register Successfully", "RegisterSuccess");

                        /*
                         * If parameter 'SkipVerification' comes as "true" the user is redirected directly to the latest standard selection page,
                         * and if it comes as "false" the user is redirected to VerificationActivity for OTP verification.
                         */
                        if (res.getBoolean("SkipVerification")) {

                            // With the referral dialog, USER_ID and the other sign-in preferences
                            // are only written when the dialog ends, through Skip or a successful
                            // redeem.
                            if (isShowReferralDialog) {
                                showReferralCodeRedeemDialog();
                            } else {
                                // The same five preferences and the verified flag are written on
                                // all three ways of finishing sign-in: here, on Skip, and after a
                                // successful redeem.
                                PrefHelper.setInt(AppConstant.USER_ID, UserId);
                                PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "" + UserIdEncrypted);
                                PrefHelper.setString(AppConstant.FULL_NAME, strFullName);
                                PrefHelper.setString(AppConstant.MOBILE_NO, PrefrenceHelper.getUserContactNo(this));
                                PrefHelper.setBoolean(AppConstant.IS_SEM_1, true);

                                PrefrenceHelper.addVerifySuccessFul(this,true);

                                Toast.makeText(this, "Login Successfully", Toast.LENGTH_LONG).show();

                                Intent mIntent = new Intent(SignInActivity.this, LatestStandardSelectionActivity.class);
                                // NEW_TASK with CLEAR_TOP, followed by finish, takes this screen
                                // off the back stack once sign-in is done.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                finish();
                            }


                        } else {
                            // Sends the ids, the name and the referral settings on, so
                            // VerificationActivity can show the referral dialog after the OTP
                            // step.
                            Toast.makeText(this, "Thank you! You will get the OTP Soon on Registered Number.", Toast.LENGTH_LONG).show();

                            startActivity(new Intent(this, VerificationActivity.class)
                                    .putExtra("UserID", UserId).putExtra("UserIDEncrypted", UserIdEncrypted)
                                    .putExtra("FullName", strFullName)
                                    .putExtra("ShowReferralDialog", isShowReferralDialog)
                                    .putExtra("DiscountText", discountText));
                            finish();
                        }

                    } else if (res.getInt("ResponseCode") == 204) {

                        // Uses the lookup userId, not the sign-in UserId. This activity is not
                        // finished, so Back returns to the form.
                        Intent intent = new Intent(this, LogoutDeviceActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("mobile", edtMobileNo.getText().toString());
                        startActivity(intent);

                    } else if (res.getInt("ResponseCode") == 410) {
                        // Shows the server message in an alert that only closes itself. The user
                        // stays on the form.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog
                                .setTitle("Delete Account");
                        // set dialog message

                        alertDialog.setMessage(res.getString("Message"));
                        alertDialog.setPositiveButton("Ok",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                });
                        alertDialog.create();
                        alertDialog.show();

                    }
                    else {
                        Toast.makeText(this, "" + res.getString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Reached when the response is missing a key that one of the getX calls above
                    // reads.
                    showAlertDialogWeb("There are some problem regarding data fetching from server..!!");
                    e.printStackTrace();

                }


            }, error -> {
                // Network or HTTP failures go to the shared error handler after the loading dialog
                // closes.
                ProcessDialog.dismiss();
                MessageUtils.handleApiError(this, error);
            });

        } else {
            ToastHelper.getInstance().showToast(this, this.getString(R.string.msgInternetConnectionNotAvailable));
        }

    }

    /**
     * Needs init to have run, because pd is created there.
     */
    private void dismissProgress() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionUtils, which reports back through PermissionGranted,
        // PartialPermissionGranted, PermissionDenied or NeverAskAgain.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The alert cannot be cancelled with Back or an outside tap. Only Ok closes it.
     */
    private void showAlertDialogWeb(String text) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(text)
                .setCancelable(false)
                .setTitle(R.string.app_name)
                .setPositiveButton("Ok", (dialog, id) -> dialog.dismiss());
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * None of the permission callbacks changes the screen. Each one only writes a log line.
     */
    @Override
    public void PermissionGranted(int request_code) {
        Log.i("PERMISSION", "GRANTED");
    }

    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {
        Log.i("PERMISSION PARTIALLY", "GRANTED");
    }

    @Override
    public void PermissionDenied(int request_code) {
        Log.i("PERMISSION", "DENIED");
    }

    @Override
    public void NeverAskAgain(int request_code) {
        Log.i("PERMISSION", "NEVER ASK AGAIN");
    }

    /**
     * Fills the inline district spinner from the local DistrictHandler list. The names array is
     * built index by index from districtList, so a selected position points straight back to its
     * DistrictModel. If the list is empty, the spinner has no items, DistrictID stays 0, and
     * registration cannot pass validation.
     */
    private void displayDistrictListDialog() {
        districtList = districtHandler.getAllDistrict();

        String[] districtNames = new String[districtList.size()];
        for (int i = 0; i < districtList.size(); i++) {
            districtNames[i] = districtList.get(i).getDistrictName();
        }
        spinnerDistrict.setItems(districtNames);
        spinnerDistrict.setTextColor(getResources().getColor(R.color.black));
        spinnerDistrict.setTextSize(20);
        spinnerDistrict.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                // DistrictID and strDistrictName are only updated when the user makes a selection.
                DistrictID = districtList.get(position).getDistrictID();
                strDistrictName = districtList.get(position).getDistrictName();

            }
        });
    }

    /**
     * Shows a full-screen referral dialog that cannot be cancelled, with the server's discountText
     * as its message. Redeem sends a non-empty code to callValidateReferralCodeAPI. Skip finishes
     * sign-in without a code. The dialog stays open until one of these paths moves on.
     */
    public void showReferralCodeRedeemDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_referral_code_layout);
        dialog.setCancelable(false);
        TextView txtMsg = dialog.findViewById(R.id.txtMessage);
        EditText etReferralCode = dialog.findViewById(R.id.etReferralCode);
        Button btnSkip = dialog.findViewById(R.id.btnSkip);
        Button btnRedeem = dialog.findViewById(R.id.btnRedeemNow);
        konfettiView = dialog.findViewById(R.id.konfettiView);

        txtMsg.setText(discountText);
        btnRedeem.setOnClickListener(view -> {

            // Only a blank code is rejected here. The server decides whether the code is valid.
            if (etReferralCode.getText().toString().trim().length() == 0)
                Toast.makeText(SignInActivity.this, "Please enter Referral Code", Toast.LENGTH_SHORT).show();
            else {
                callValidateReferralCodeAPI(etReferralCode.getText().toString().trim());
            }
        });

        // Skip writes the same sign-in preferences as the path without a referral dialog, then
        // opens standard selection and finishes.
        btnSkip.setOnClickListener(view -> {

            PrefHelper.setInt(AppConstant.USER_ID, UserId);
            PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "" + UserIdEncrypted);
            PrefHelper.setString(AppConstant.FULL_NAME, strFullName);
            PrefHelper.setString(AppConstant.MOBILE_NO, PrefrenceHelper.getUserContactNo(this));
            PrefHelper.setBoolean(AppConstant.IS_SEM_1, true);

            PrefrenceHelper.addVerifySuccessFul(this, true);

            Toast.makeText(this, "Login Successfully", Toast.LENGTH_LONG).show();

            Intent mIntent = new Intent(SignInActivity.this, LatestStandardSelectionActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            finish();
        });
        // The window size is set after setContentView and before show, so the dialog opens at full
        // screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Records the chosen user type (1 student, 2 parent, 3 teacher). The chosen view gets the
     * filled style with white text, and the other two get the border style with primary-colored
     * text.
     */
    @OnClick({R.id.tv_student, R.id.tv_parent, R.id.tv_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_student:
                LoginType = 1;
                tvStudent.setBackground(getResources().getDrawable(R.drawable.fill_text));
                tvParent.setBackground(getResources().getDrawable(R.drawable.border_select));
                tvTeacher.setBackground(getResources().getDrawable(R.drawable.border_select));

                tvStudent.setTextColor(getResources().getColor(R.color.white));
                tvParent.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTeacher.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_parent:
                LoginType = 2;
                tvStudent.setBackground(getResources().getDrawable(R.drawable.border_select));
                tvParent.setBackground(getResources().getDrawable(R.drawable.fill_text));
                tvTeacher.setBackground(getResources().getDrawable(R.drawable.border_select));

                tvStudent.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvParent.setTextColor(getResources().getColor(R.color.white));
                tvTeacher.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_teacher:
                LoginType = 3;
                tvStudent.setBackground(getResources().getDrawable(R.drawable.border_select));
                tvParent.setBackground(getResources().getDrawable(R.drawable.border_select));
                tvTeacher.setBackground(getResources().getDrawable(R.drawable.fill_text));

                tvStudent.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvParent.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTeacher.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    private void callValidateReferralCodeAPI(String promoCode) {
        ValidateReferralCodeReq req = new ValidateReferralCodeReq();
        // Uses the sign-in UserId, which getSignIn has already set by the time the dialog can be
        // shown.
        req.setIclassuserId(UserId);
        req.setPromoCode(promoCode);

        Call<ValidateReferralCodeRes> call = RestClient.getApiClient().validateReferralCode(req);
        // 1180 tags the referral code validation request
        restClient.makeApiRequest(this, call, this, 1180, true);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int tag) {
        if (tag == 1180) {
            ValidateReferralCodeRes resObj = (ValidateReferralCodeRes) response.body();
            // On a valid code, confetti plays and sign-in finishes after a delay. Otherwise the
            // server message is shown and the dialog stays open, so the user can try another code
            // or skip.
            if (resObj.getResponseCode() == 200) {
                // Particles are emitted from a strip just above the top edge, 50 px wider than the
                // view on each side. They fly in all directions from 0 to 359 degrees at 300 per
                // second for 2000 ms, and each one fades out after 1000 ms.
                konfettiView.build()
                        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(1000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                        .streamFor(300, 2000L);
                // The 2000 ms delay matches the confetti stream length, so the effect plays out
                // before the dialog closes and the next screen opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        PrefHelper.setInt(AppConstant.USER_ID, UserId);
                        PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "" + UserIdEncrypted);
                        PrefHelper.setString(AppConstant.FULL_NAME, strFullName);
                        PrefHelper.setString(AppConstant.MOBILE_NO, PrefrenceHelper.getUserContactNo(SignInActivity.this));
                        PrefHelper.setBoolean(AppConstant.IS_SEM_1, true);

                        PrefrenceHelper.addVerifySuccessFul(SignInActivity.this, true);

                        Toast.makeText(SignInActivity.this, "Login Successfully", Toast.LENGTH_LONG).show();

                        Intent mIntent = new Intent(SignInActivity.this, LatestStandardSelectionActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                    }
                }, 2000);
            } else {
                Toast.makeText(this, "" + resObj.getResponseMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int tag) {
        // The base handling runs first. Both branches then show the error's text in the same
        // toast.
        super.onApiError(call, error, tag);
        if (tag == 1180) {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
