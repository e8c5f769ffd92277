/*
 * Shows the signed-in user's profile and lets users with no stored school ID edit their name,
 * email and school name. The header is first filled from values kept in PrefHelper. The edit icon
 * opens a dialog; its confirm button builds an EditProfileReq in the shared edtProfile field and
 * then sends it with Retrofit. On success, the returned name and email and the entered school name
 * are shown and written back to preferences. onApiResponse handles a ViewProfileResponse for
 * request code 1022, filling the header, the email placeholder and the progress list.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.ViewProfileAdapter;
import com.selmeria.livetextbooksgujstd10.api.LiveTextBooksApi;
import com.selmeria.livetextbooksgujstd10.models.EditProfileReq;
import com.selmeria.livetextbooksgujstd10.models.EditProfileResponse;
import com.selmeria.livetextbooksgujstd10.models.ViewProfileResponse;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Constants;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.selmeria.livetextbooksgujstd10.widgets.MyButton;
import com.selmeria.livetextbooksgujstd10.widgets.MyEditText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileActivity extends BaseActivity  {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;

    @BindView(R.id.tvEmailId)
    TextView tvEmailId;

    @BindView(R.id.recyProgress)
    RecyclerView recyProgress;

    @BindView(R.id.ivEditPro)
    ImageView ivEditPro;
    @BindView(R.id.ivUser)
    ImageView ivUser;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;

    /**
     * Replaced with a fresh copy, not appended to, on each successful 1022 response; it is the
     * list handed to ViewProfileAdapter.
     */
    private ArrayList<ViewProfileResponse.Progress> progressDataList = new ArrayList<>();
    AlertDialog.Builder alert;
    AlertDialog alertDialog;

    /**
     * Set by the dialog's confirm button and read by callEditProfileApi and its callback, so it
     * must be built before that call; each confirm replaces it.
     */
    EditProfileReq edtProfile;

    /**
     * These hold the last values returned by the edit call; onApiResponse declares locals with the
     * same names that shadow them.
     */
    String fullName="";
    String emailId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        // Binding runs after setContentView so that the @BindView ids exist in the inflated
        // layout; until then the view fields are null.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyProgress.setLayoutManager(linearLayoutManager);

        ivEditPro.setOnClickListener(view -> {
            dialogEditData();
        });

        ivBack.setOnClickListener(view -> {
            finish();
        });

        // Each value defaults to an empty string, so a missing preference shows a blank field.
        tvUserName.setText(PrefHelper.getString(AppConstant.FULL_NAME, ""));
        tvMobileNo.setText(PrefHelper.getString(AppConstant.MOBILE_NO, ""));
        tvSchoolName.setText(PrefHelper.getString(AppConstant.SCHOOL_NAME, ""));
        // Editing and the email row are shown only when no school ID is stored: an empty SCHOOL_ID
        // shows both, and any non-empty ID hides both.
        if (TextUtils.isEmpty(PrefHelper.getString(AppConstant.SCHOOL_ID, ""))){
            ivEditPro.setVisibility(View.VISIBLE);
            llEmail.setVisibility(View.VISIBLE);
        }
        else {
            ivEditPro.setVisibility(View.GONE);
            llEmail.setVisibility(View.GONE);
        }
    }



    private void dialogEditData() {
        // No parent is passed because the view is attached later through
        // AlertDialog.Builder.setView.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_edit_profile, null);

        // ini the dialog element
        MyEditText edtFullName = (MyEditText) viewDialog.findViewById(R.id.edtFullNameP);
        MyEditText edtEmailId = (MyEditText) viewDialog.findViewById(R.id.edtEmailIdP);
        MyEditText edtSchoolName = (MyEditText) viewDialog.findViewById(R.id.edtSchoolNameP);
        MyButton btnEdtNxt = (MyButton) viewDialog.findViewById(R.id.btnEdtNxt);
        MyButton btnEdtCancel = (MyButton) viewDialog.findViewById(R.id.btnEdtCancel);

        // The dialog is prefilled from the text currently on screen, not from stored preferences
        // (except the school name). The grey "Enter Email" placeholder leaves the email empty.
        edtFullName.setText(tvUserName.getText().toString());
        edtEmailId.setText(tvEmailId.getText().toString().equals("Enter Email") ? "" : tvEmailId.getText().toString());
        edtSchoolName.setText(PrefHelper.getString(AppConstant.SCHOOL_NAME, ""));


        alert = new AlertDialog.Builder(this);
        alert.setView(viewDialog);
        alert.setCancelable(true);

        alertDialog = alert.create();
        alertDialog.show();

        btnEdtNxt.setOnClickListener(view -> {

            // Each confirm builds a new request from the encrypted user ID and the trimmed fields,
            // so "  abc  " is sent as "abc".
            edtProfile = new EditProfileReq();
            String userId = PrefHelper.getString(AppConstant.USER_ID_ENCRYPTED, "");
            edtProfile.setUserID(userId);
            edtProfile.setFullName(edtFullName.getText().toString().trim());
            edtProfile.setEmailID(edtEmailId.getText().toString().trim());
            edtProfile.setSchoolName(edtSchoolName.getText().toString().trim());

            // The school name is stored before the server answers, so it stays stored whatever the
            // outcome; the success branch stores it again.
            PrefHelper.setString(AppConstant.SCHOOL_NAME, edtSchoolName.getText().toString().trim());

            callEditProfileApi();

            // The dialog closes right after the request is queued; the result is reported later by
            // a toast from the callback.
            alertDialog.cancel();
        });

        btnEdtCancel.setOnClickListener(view -> {
            alertDialog.cancel();
        });
    }



    private void callEditProfileApi() {
        // The progress dialog cannot be cancelled, so it stays up until one of the two callback
        // branches dismisses it.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Uploading please wait.. ");
        pd.setCancelable(false);
        pd.show();

        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // A new Retrofit client is built on every call, with a Gson converter for the JSON request
        // and response bodies.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LiveTextBooksApi mApiService = retrofit.create(LiveTextBooksApi.class);
        Call<EditProfileResponse> call = mApiService.callEditProfileApi(edtProfile);
        // enqueue sends the request off the main thread, and on Android Retrofit runs these
        // callbacks on the main thread, which is why they can update views directly.
        call.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                if ((pd != null && pd.isShowing())) {
                    pd.dismiss();
                }

                EditProfileResponse editProfileResponse = response.body();
                // 200 here is the code inside the response body; an HTTP error status leaves the
                // body null.
                if (editProfileResponse != null && editProfileResponse.getResponseCode() == 200) {

                    Utils.AddEventsAnalyticsOnFirebase(""+ PrefHelper.getInt(AppConstant.USER_ID, 0),
                            "UpdatedProfile", "UpdatedProfile","UpdatedProfile");

                    // TextUtils.isEmpty treats null as empty, so a missing name or email from the
                    // server becomes "".
                    if (!TextUtils.isEmpty(editProfileResponse.getFullName())){
                        fullName = editProfileResponse.getFullName();
                    }
                    else {
                        fullName="";
                    }

                    if (!TextUtils.isEmpty(editProfileResponse.getEmailID())){
                        emailId = editProfileResponse.getEmailID();
                    }
                    else {
                        emailId="";
                    }

                    // show the updated data
                    tvUserName.setText(fullName);
                    tvEmailId.setText(emailId);
                    // The school name shown and saved here comes from the request that was sent,
                    // not from the response.
                    tvSchoolName.setText(edtProfile.getSchoolName());

                    // save data to locally
                    PrefHelper.setString(AppConstant.FULL_NAME, fullName);
                    PrefHelper.setString(AppConstant.EMAIL, emailId);
                    PrefHelper.setString(AppConstant.SCHOOL_NAME, edtProfile.getSchoolName());


                    Toast.makeText(ProfileActivity.this, "Data Updated successfully", Toast.LENGTH_SHORT).show();

                } else {
                    // A null body shows the generic request-problem string; otherwise the server's
                    // own response message is shown.
                    Toast.makeText(ProfileActivity.this, "" + (editProfileResponse == null ? getString(R.string.msgProblemWithRequest) : editProfileResponse.getResponseMessage()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                if ((pd != null && pd.isShowing())) {
                    pd.dismiss();
                }
                Log.e("ProfileActivity", "Profile save failed", t);
                // Passing the throwable to Log.e keeps its stack trace in the log, while the toast
                // shows only its message.
                Toast.makeText(ProfileActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestCode) {
        // Only request code 1022 is handled, and its body is cast to ViewProfileResponse; other
        // codes are ignored here.
        if (requestCode == 1022) {
            ViewProfileResponse profileResponse = (ViewProfileResponse) response.body();
            if (profileResponse.getResponseCode() == 200) {

                progressDataList = new ArrayList<>(profileResponse.getProgress());
                String fullName = profileResponse.getProfile().getFullName();
                String mobileNo = profileResponse.getProfile().getMobileNo();
                String emailId = "";
                if (!TextUtils.isEmpty(profileResponse.getProfile().getEmailId()))
                    emailId = profileResponse.getProfile().getEmailId();

                tvUserName.setText(fullName);
                tvMobileNo.setText(mobileNo);

                // The school name comes from preferences, not from this response.
                tvSchoolName.setText(PrefHelper.getString(AppConstant.SCHOOL_NAME, ""));

                // With no email, the grey "Enter Email" placeholder is shown, which dialogEditData
                // detects and turns into an empty field.
                if (!TextUtils.isEmpty(emailId)) {
                    tvEmailId.setText(emailId);
                    tvEmailId.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvEmailId.setText("Enter Email");
                    tvEmailId.setTextColor(getResources().getColor(R.color.gray1));
                }

                // An adapter is set only for a non-empty list, so an empty list leaves any earlier
                // adapter in place.
                if (progressDataList.size() > 0) {
                    ViewProfileAdapter viewProfileAdapter = new ViewProfileAdapter(this, progressDataList);
                    recyProgress.setAdapter(viewProfileAdapter);
                }
            } else {
                Toast.makeText(ProfileActivity.this, "" + profileResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
