/*
 * Completes a password reset. The screen receives a mobile number, token, user id and optional
 * message through intent extras, and shows the number and the message. On OK it validates the OTP
 * and the two password fields before calling changePassword. A 200 response shows the server
 * message and goes back; other codes only show the message, and errors go to
 * MessageUtils.handleApiError.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.ChangePasswordReq;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;
import com.selmeria.livetextbooksgujstd10.widgets.ShowHidePasswordEditText;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.edtOTP)
    EditText edtOTP;
    @BindView(R.id.edtNewPassword)
    ShowHidePasswordEditText edtNewPassword;
    @BindView(R.id.edtConfirmPassword)
    ShowHidePasswordEditText edtConfirmPassword;
    @BindView(R.id.btnOk)
    Button btnOk;
    /**
     * mobile, token and userId come only from the intent; token and userId fall back to 0 when
     * absent, and both are sent in the request.
     */
    private String mobile;
    private int token;
    private int userId;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private String validationmessage="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setUpToolBar();
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            token = getIntent().getIntExtra("token", 0);
            userId = getIntent().getIntExtra("userId", 0);
            tvName.setText(String.format("Mobile No. : %s", mobile));

            // The message is parsed as HTML, so markup in it is rendered rather than shown as
            // text; a null or empty message leaves tvMessage as the layout defines it.
            validationmessage= getIntent().getStringExtra("message");
            if(!TextUtils.isEmpty(validationmessage)) {
                tvMessage.setText(Html.fromHtml(validationmessage));
            }
        }
    }

    private void setUpToolBar() {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Forgot Password");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure, which alone gets the error; no field
        // is given focus here.
        if (edtOTP.getText().toString().trim().length() == 0) {
            edtOTP.setError("Please enter OTP");
        } else if (edtNewPassword.getText().toString().trim().length() == 0) {
            edtNewPassword.setError("Please enter New Password");
        } else if (edtConfirmPassword.getText().toString().trim().length() == 0) {
            edtConfirmPassword.setError("Please enter Confirm Password");
        } else if (!edtConfirmPassword.getText().toString().trim().equals(edtNewPassword.getText().toString().trim())) {
            edtConfirmPassword.setError("New Password must be same with Confirm Password");
        } else {
            if (NetUtils.isNetworkAvailable(this)) {
                ProcessDialog.start(this);
                // The new password is sent trimmed but the OTP is sent exactly as typed,
                // surrounding spaces included.
                new AppApiHelper().changePassword(new ChangePasswordReq(
                        userId,
                        edtNewPassword.getText().toString().trim(),
                        edtOTP.getText().toString(),
                        token
                )).subscribe(uploadResponse -> {
                    ProcessDialog.dismiss();
                    // Success leaves the screen through onBackPressed; a failure code keeps the
                    // entered values for another try.
                    if (uploadResponse.getResponseCode() == 200) {
                        Toast.makeText(this, uploadResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(this, uploadResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    ProcessDialog.dismiss();
                    MessageUtils.handleApiError(ForgotPasswordActivity.this, throwable);
                });

            } else {
                ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
            }
        }
    }
}
