/*
 * Screen where a typed code is sent either as a scratch-card licence or as a page code. Both
 * requests go through the shared restClient with a request code, and onApiResponse tells the
 * replies apart by that code. A successful activation updates preferences through saveActivation
 * and closes the screen. A page lookup opens the first topic's files. Failures show their text in
 * tvMessage, which isCodeEntered hides again before each new attempt.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.TopicListAdapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.ActivateScratchCardRes;
import com.selmeria.livetextbooksgujstd10.models.GetActivateScratchCardReq;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListByQRCodeReq;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.IdealUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * "To Activate / View Content": takes the code of a scratch card or of a textbook page (typed, as
 * a scanner would give it). Activate sends the card's licence number (request code 1047) and saves
 * the activation; View Content looks up the page's topic (1048) and opens its files.
 */
public class ActivateLicenceActivity extends BaseActivity {

    private EditText etCode;
    private TextView tvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_activate_licence);

        etCode = findViewById(R.id.etCode);
        tvMessage = findViewById(R.id.tvMessage);
        Button btnActivate = findViewById(R.id.btnActivate);
        Button btnViewContent = findViewById(R.id.btnViewContent);
        ImageView ivBack = findViewById(R.id.ivBack);

        ivBack.setOnClickListener(view -> finish());
        btnActivate.setOnClickListener(view -> {
            if (isCodeEntered()) {
                callActivateScratchCardAPI(etCode.getText().toString().trim());
            }
        });
        btnViewContent.setOnClickListener(view -> {
            if (isCodeEntered()) {
                callTopicListByQRCodeAPI(etCode.getText().toString().trim());
            }
        });
    }

    /**
     * Hides the previous message first so an old error does not linger; a blank or whitespace-only
     * code is refused with an error on the field.
     */
    private boolean isCodeEntered() {
        tvMessage.setVisibility(View.GONE);
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            etCode.requestFocus();
            etCode.setError("Please scan or enter the code");
            return false;
        }
        return true;
    }

    private void callActivateScratchCardAPI(String licenceNo) {
        GetActivateScratchCardReq.UserProfile userProfile = new GetActivateScratchCardReq.UserProfile();
        userProfile.setFirstName(PrefHelper.getString(AppConstant.FULL_NAME, ""));
        userProfile.setMiddleName("");
        userProfile.setLastName("");
        // The saved mobile number wins; PrefrenceHelper's stored contact is used only when no such
        // preference exists.
        userProfile.setContactNo(PrefHelper.getString(AppConstant.MOBILE_NO, PrefrenceHelper.getUserContactNo(this)));
        userProfile.setEmail(PrefHelper.getString(AppConstant.EMAIL, ""));
        userProfile.setCity(PrefHelper.getString(AppConstant.DISTRICT_NAME, ""));

        GetActivateScratchCardReq req = new GetActivateScratchCardReq();
        req.setObjUserProfile(userProfile);
        // IdealUtils builds the device info as JSON and Gson reads it back into DeviceInfo, so the
        // JSON keys must match that class's fields.
        req.setObjDeviceInfo(new Gson().fromJson(IdealUtils.getDeviceObject(this).toString(), GetActivateScratchCardReq.DeviceInfo.class));
        req.setLicenceNo(licenceNo);
        // Sends 0 when no BMS id has been saved.
        req.setBMSId(PrefHelper.getInt(AppConstant.BMS_ID, 0));

        Call<ActivateScratchCardRes> call = RestClient.getApiClient().activateScratchCard(req);
        restClient.makeApiRequest(this, call, this, 1047, true);
    }

    private void callTopicListByQRCodeAPI(String qrCode) {
        GetTopicListByQRCodeReq req = new GetTopicListByQRCodeReq();
        req.setUserId(PrefHelper.getInt(AppConstant.USER_ID, 0));
        req.setQRCode(qrCode);

        Call<GetTopicListRes> call = RestClient.getApiClient().getTopicListByQRCode(req);
        restClient.makeApiRequest(this, call, this, 1048, true);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int reqType) {
        if (reqType == 1047) {
            // The body is cast according to the request code. A null result, or a false isResult,
            // falls to the message, and the stock string is used when there is no result at all.
            ActivateScratchCardRes.ActivateScratchcardnewV3Result result = ((ActivateScratchCardRes) response.body()).getActivateScratchcardnewV3Result();
            if (result != null && result.isResult()) {
                saveActivation(result);
                Toast.makeText(this, "" + result.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            } else {
                showMessage(result != null ? result.getMessage() : getString(R.string.msgProblemWithRequest));
            }
        } else if (reqType == 1048) {
            GetTopicListRes res = (GetTopicListRes) response.body();
            // Only the first topic in Videos is opened. A non-200 code or an empty list shows the
            // server's message, or the fallback text when that message is blank.
            if (res.getResponseCode() == 200 && res.getVideos() != null && res.getVideos().size() > 0) {
                startActivity(TopicListAdapter.videoFilesIntent(this, res.getVideos().get(0)));
            } else {
                showMessage(TextUtils.isEmpty(res.getResponseMessage()) ? "No content found for this code" : res.getResponseMessage());
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int reqType) {
        // The base handling runs first; the error text then also stays on screen in tvMessage.
        super.onApiError(call, error, reqType);
        showMessage(error.toString());
    }

    private void showMessage(String message) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
    }

    /**
     * Saved as sign-in and payment save theirs: the subjects join the registered ones, the package
     * counts as activated and its expiry is kept in millis.
     */
    private void saveActivation(ActivateScratchCardRes.ActivateScratchcardnewV3Result result) {
        // Example: saved "12,15" plus a new "20" gives "12,15,20". Existing entries are not
        // compared, so activating the same subjects again appends their ids again.
        if (!TextUtils.isEmpty(result.getSubjectstandard())) {
            String registered = PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "");
            PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, registered.length() > 0
                    ? registered + "," + result.getSubjectstandard() : result.getSubjectstandard());
        }
        // Set before the expiry is parsed, so the package counts as activated even if the parsing
        // below fails.
        PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, true);
        try {
            // The expiry is today plus remainingdays on a GMT calendar, written as day/month/year
            // and parsed back as midnight in the default time zone. Example: 10 days from the 25th
            // of a 31-day month gives the 4th of the next month.
            int days = Integer.parseInt(result.getRemainingdays().trim());
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT"));
            cal.add(Calendar.DAY_OF_MONTH, days);
            String expiredDate = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
            long millis = new SimpleDateFormat("dd/MM/yyyy").parse(expiredDate).getTime();
            // The new expiry is stored only if it is later than the one already saved, so a
            // shorter card never shortens an existing licence.
            if (millis > PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0)) {
                PrefHelper.setLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, millis);
            }
        } catch (NumberFormatException | NullPointerException | ParseException e) {
            e.printStackTrace();
        }
    }
}
