/*
 * Runs the settings screen. It binds its rows with ButterKnife and fills the version, name and
 * standard-semester labels from package info and stored preferences. Each row tap goes to another
 * screen, an email or share chooser, or a confirmation dialog; most taps first blink the row's
 * label and log an analytics event tagged with the stored user id. Signing out and deleting the
 * account both end by clearing the same set of stored session values and restarting the task from
 * the splash screen. Deletion first sends a request through the inherited rest client and only
 * clears the session once onApiResponse reports request type 8680 with response code 200.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.DeleteAccountReq;
import com.selmeria.livetextbooksgujstd10.models.DeleteAccountRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on BaseActivity for the restClient field and for the onApiResponse and onApiError
 * callbacks that this class overrides to handle the account deletion result.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Every view field is injected by ButterKnife.bind in onCreate and stays null until then, so
     * nothing may touch these fields earlier.
     */
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.ivMySubscribePackage)
    ImageView ivMySubscribePackage;
    @BindView(R.id.tvMySubscribePackage)
    TextView tvMySubscribePackage;
    @BindView(R.id.llMySubscribePackage)
    LinearLayout llMySubscribePackage;
    @BindView(R.id.ivNotifications)
    ImageView ivNotifications;
    @BindView(R.id.tvNotifications)
    TextView tvNotifications;
    @BindView(R.id.llNotifications)
    LinearLayout llNotifications;
    @BindView(R.id.ivFIndNearestStore)
    ImageView ivFIndNearestStore;
    @BindView(R.id.tvFindNearestStore)
    TextView tvFindNearestStore;
    @BindView(R.id.llFindNearestStore)
    LinearLayout llFindNearestStore;
    @BindView(R.id.ivFeedback)
    ImageView ivFeedback;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.ivSignOut)
    ImageView ivSignOut;
    @BindView(R.id.tvSignOut)
    TextView tvSignOut;
    @BindView(R.id.llSignOut)
    LinearLayout llSignOut;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvTermCondition)
    TextView tvTermCondition;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tvChapterCount)
    TextView tvChapterCount;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.ivSubscribeNow)
    ImageView ivSubscribeNow;
    @BindView(R.id.tvSubscribeNow)
    TextView tvSubscribeNow;
    @BindView(R.id.ivContactUs)
    ImageView ivContactUs;
    @BindView(R.id.ivChangeStandard)
    ImageView ivChangeStandard;

    @BindView(R.id.tvContactUs)
    TextView tvContactUs;

    @BindView(R.id.tvChangeStandard)
    TextView tvChangeStandard;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.llReferFriends)
    LinearLayout llReferFriends;
    @BindView(R.id.llChangeStandard)
    LinearLayout llChangeStandard;
    @BindView(R.id.llSubscribeNow)
    LinearLayout llSubscribeNow;
    /**
     * One blink animation is loaded in initialiseViews and shared by every row's label; click
     * handlers assume it is already loaded.
     */
    private Animation animBlink;
    @BindView(R.id.llDeleteAccount)
    LinearLayout llDeleteAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; calling requestWindowFeature
        // after content is added throws at runtime, so this order has to be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_settings);
        // Binding has to follow setContentView, because ButterKnife looks the ids up in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        // Runs after binding because it writes text into the bound views.
        initialiseViews();
    }

    private void initialiseViews() {
        // For a versionName of 2.1 the label reads "App Version - 2.1"; if the package lookup
        // fails, getAppVersion returns an empty string and the label ends after the dash.
        tvVersion.setText(String.format("App Version - %s", getAppVersion()));
        animBlink = AnimationUtils.loadAnimation(SettingsActivity.this, R.anim.blink);
        // Shows the stored full name, or an empty label when no name has been saved, for example
        // after sign-out has cleared it.
        tvSubjectName.setText(PrefHelper.getString(AppConstant.FULL_NAME, ""));
        // Formatting with a single %s yields the stored standard-semester string unchanged, or
        // empty when none is stored.
        tvChangeStandard.setText(String.format("%s", PrefHelper.getString(AppConstant.SELECTED_STANDARD_SEMESTER, "")));
    }

    /**
     * One handler serves every row and switches on the tapped view's id. Some ids here, such as
     * llChat, llPrivacyPolicy and llTermCondition, exist only in this list and have no bound
     * field.
     */
    @OnClick({R.id.llChat, R.id.llProfile, R.id.llChangeStandard, R.id.llMySubscribePackage, R.id.llFeedback, R.id.llNotifications, R.id.llSubscribeNow, R.id.llFindNearestStore, R.id.llReferFriends, R.id.llPrivacyPolicy, R.id.llTermCondition, R.id.llSignOut, R.id.llContactUs, R.id.llDeleteAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFindNearestStore:

                // With coarse location already granted the store locator opens at once. Otherwise
                // the permission is requested with code 1001, and onRequestPermissionsResult
                // checks that same code to finish the flow.
                if (ContextCompat.checkSelfPermission(SettingsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    tvFindNearestStore.startAnimation(animBlink);
                    // The user id is read with a default of 0 and turned into a string by
                    // prefixing it with an empty string, so a signed-out user is logged as "0".
                    Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "FindNearestStore", "FindNearestStore", "FindNearestStore");
                    Intent storeAddressIntent = new Intent(SettingsActivity.this, StoreLocatorActivity.class);
                    startActivity(storeAddressIntent);
                } else {
                    ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                }

                break;
            case R.id.llMySubscribePackage:
                tvMySubscribePackage.startAnimation(animBlink);
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "DownloadedVideos", "DownloadedVideos", "DownloadedVideos");
                Intent mySubscribeIntent = new Intent(SettingsActivity.this, MyCoursesActivity.class);
                startActivity(mySubscribeIntent);
                break;
            case R.id.llFeedback:
                tvFeedback.startAnimation(animBlink);
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "Feedback", "Feedback", "Feedback");
                // A mailto intent is built for feedback. setData below clears the type set here,
                // so the mailto address alone decides which apps can handle the intent.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml("<p>Feedback of " + getString(R.string.app_name) + " Application<p>"));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The subject is URI-encoded so that its spaces survive inside the mailto query;
                // the body is encoded from an empty string and stays empty.
                emailIntent.setData(Uri.parse("mailto:support@edu-publisher.example?subject=" + Uri.encode("Feedback of " + getString(R.string.app_name) + " Application") + "&body=" + Uri.encode("")));
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no installed app handles the mailto intent, startActivity throws
                // ActivityNotFoundException, and a toast is shown instead of crashing.
                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llNotifications:
                tvNotifications.startAnimation(animBlink);
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "ViewNotifications", "ViewNotifications", "ViewNotifications");
                Intent notificationIntent = new Intent(SettingsActivity.this, NotificationListActivity.class);
                startActivity(notificationIntent);
                break;
            case R.id.llSubscribeNow:
                tvSubscribeNow.startAnimation(animBlink);
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "SubscribeNow", "SubscribeNow", "SubscribeNow");
                Intent subscribeNowIntent = new Intent(SettingsActivity.this, PaymentActivity.class);
                startActivity(subscribeNowIntent);
                break;
            case R.id.llReferFriends:
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "SharedApp", "SharedApp", "SharedApp");
                // The chooser asks the user to pick an app on every share instead of reusing a
                // default app.
                startActivity(Intent.createChooser(createShareIntent(), "Share App"));
                break;
            case R.id.llSignOut:
                tvSignOut.startAnimation(animBlink);
                // Nothing is cleared here; sign-out happens only if the user confirms in the
                // dialog.
                showLogoutConfirmationDialog();
                break;
            case R.id.llChangeStandard:
                tvChangeStandard.startAnimation(animBlink);
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "ChangedStandardSemesterScreen", "ChangedStandardSemesterScreen", "ChangedStandardSemesterScreen");
                Intent changeStandardIntent = new Intent(SettingsActivity.this, LatestStandardSelectionActivity.class);
                startActivity(changeStandardIntent);
                break;
            case R.id.llProfile:
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "ProfileScreen", "ProfileScreen", "ProfileScreen");
                tvProfile.startAnimation(animBlink);
                Intent intent = new Intent(SettingsActivity.this, ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.llChat:
                // Opens the chat address as a plain web link, which any app that handles https
                // URIs can open.
                Intent callWhatsappIntent = new Intent(Intent.ACTION_VIEW);
                callWhatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+910000000000&text=Hi"));
                startActivity(callWhatsappIntent);
                break;
            case R.id.llContactUs:
                tvContactUs.startAnimation(animBlink);
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "ViewedContactUS", "ViewedContactUS", "ViewedContactUS");
                // ContactUsActivity is reused for the contact, privacy-policy and terms pages, and
                // each caller passes the page address under the extra key "url".
                Intent aboutUsIntent = new Intent(SettingsActivity.this, ContactUsActivity.class);
                aboutUsIntent.putExtra("url", "http://www.edu-publisher.example/app/contactus.html");
                startActivity(aboutUsIntent);
                break;
            case R.id.llPrivacyPolicy:
                tvPrivacyPolicy.startAnimation(animBlink);
                Intent privacyPolicyIntent = new Intent(SettingsActivity.this, ContactUsActivity.class);
                privacyPolicyIntent.putExtra("url", "http://edu-publisher.example/app/privacypolicy.html");
                startActivity(privacyPolicyIntent);
                break;
            case R.id.llTermCondition:
                tvTermCondition.startAnimation(animBlink);
                Intent termsConditionIntent = new Intent(SettingsActivity.this, ContactUsActivity.class);
                termsConditionIntent.putExtra("url", "http://edu-publisher.example/app/termsconditions.html");
                startActivity(termsConditionIntent);
                break;
            case R.id.llDeleteAccount:
                tvSignOut.startAnimation(animBlink);
                // Deletion starts only after the user picks Yes in the warning dialog.
                showDeleteAccountConfirmationDialog();
                break;
        }
    }

    /**
     * Builds a plain-text send intent whose message embeds this app's own package name, so the
     * store link points to whichever build is installed. The setAction call repeats the action
     * already given to the constructor.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Study Application");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Home Learning માટે ઉત્તમ અને પોષાય એવી App. મેં તો આ App થી મારા બાળક ને ભણવાની તક આપી છે આપ પણ આ તક આપી જુવો.\nતો aa link પર થી sample study application install કરો\nBest Home Learning for Gujarat Board Students.\n" +
                "\nSample Study Application Link :\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "" +
                "\n\nRegards,\nSample Education Co.");

        return shareIntent;
    }

    /**
     * Completes the store-locator flow started with request code 1001. It goes ahead only when
     * exactly one result comes back and that result is granted; a denial, a cancelled request with
     * an empty result array, or any other request code shows the "Permission Not Granted." toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tvFindNearestStore.startAnimation(animBlink);
            Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "FindNearestStore", "FindNearestStore", "FindNearestStore");
            Intent storeAddressIntent = new Intent(SettingsActivity.this, StoreLocatorActivity.class);
            startActivity(storeAddressIntent);
        } else {
            Toast.makeText(SettingsActivity.this, "Permission Not Granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads versionName from this app's own package info and returns an empty string if the
     * package lookup throws NameNotFoundException.
     */
    public String getAppVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    private void showLogoutConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to logout from app?")
                .setPositiveButton("Yes", (dialog, id) -> {
                    // The logout event is logged before the user id is reset, so the event carries
                    // the real id instead of 0.
                    Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "LogoutFromApp", "LogoutFromApp", "LogoutFromApp");
                    // Resets the numeric ids to 0 and the string session values to empty, then
                    // clears the verification and OTP-sent flags kept by the second preference
                    // helper. The deletion path repeats this exact list, so any change to the
                    // session keys must be made in both places.
                    PrefHelper.setInt(AppConstant.USER_ID, 0);
                    PrefHelper.setInt(AppConstant.SSM_ID, 0);
                    PrefHelper.setInt(AppConstant.BMS_ID, 0);
                    PrefHelper.setInt(AppConstant.MEDIUM_ID, 0);
                    PrefHelper.setString(AppConstant.SCHOOL_ID, "");
                    PrefHelper.setString(AppConstant.FULL_NAME, "");
                    PrefHelper.setString(AppConstant.SCHOOL_NAME, "");
                    PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                    PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "");
                    PrefHelper.setString(AppConstant.SELECTED_MED, "");
                    PrefHelper.setString(AppConstant.SCHOOL_LOGO, "");
                    PrefHelper.setBoolean(AppConstant.IS_MEDIUM_SELECTED, false);
                    PrefrenceHelper.addVerifySuccessFul(SettingsActivity.this, false);
                    PrefrenceHelper.setOTPSent(SettingsActivity.this, false);
                    Intent i = new Intent(SettingsActivity.this, SplashScreenActivity.class);
                    // NEW_TASK with CLEAR_TASK finishes every screen of the task, so the splash
                    // screen starts as a fresh entry point and back leads to no signed-in screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                })
                .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Sends the stored user id (0 when none is stored) in a delete request. The call goes to the
     * rest client with this activity as the listener and request type 8680, which onApiResponse
     * and onApiError compare against.
     */
    private void callDeleteAccountAPI() {
        int userId = PrefHelper.getInt(AppConstant.USER_ID, 0);
        DeleteAccountReq deleteAccountReq = new DeleteAccountReq();
        deleteAccountReq.setIclassUserId(userId);
        Call<DeleteAccountRes> call = RestClient.getApiClient().deleteAccount(deleteAccountReq);
        restClient.makeApiRequest(SettingsActivity.this, call, SettingsActivity.this, 8680, true);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestType) {
        // Only request type 8680 is handled here; responses for any other request type are ignored
        // by this override.
        if (requestType == 8680) {
            // The body is cast to DeleteAccountRes because the 8680 request was created from a
            // Call of that response type.
            DeleteAccountRes deleteAccountRes = (DeleteAccountRes) response.body();
            // Only response code 200 counts as success; any other code shows the server message
            // and keeps the session as it is.
            if (deleteAccountRes.getResponseCode() == 200) {
                Toast.makeText(SettingsActivity.this, deleteAccountRes.getResponseMessage() + "", Toast.LENGTH_SHORT).show();
                // After the account is deleted, clear the session and restart from the splash screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Logs the event before resetting the user id, then clears the same
                        // session values as sign-out and restarts the task from the splash screen.
                        Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0), "LogoutFromApp", "LogoutFromApp", "LogoutFromApp");
                        PrefHelper.setInt(AppConstant.USER_ID, 0);
                        PrefHelper.setInt(AppConstant.SSM_ID, 0);
                        PrefHelper.setInt(AppConstant.BMS_ID, 0);
                        PrefHelper.setInt(AppConstant.MEDIUM_ID, 0);
                        PrefHelper.setString(AppConstant.SCHOOL_ID, "");
                        PrefHelper.setString(AppConstant.FULL_NAME, "");
                        PrefHelper.setString(AppConstant.SCHOOL_NAME, "");
                        PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
                        PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, "");
                        PrefHelper.setString(AppConstant.SELECTED_MED, "");
                        PrefHelper.setString(AppConstant.SCHOOL_LOGO, "");
                        PrefHelper.setBoolean(AppConstant.IS_MEDIUM_SELECTED, false);
                        PrefrenceHelper.addVerifySuccessFul(SettingsActivity.this, false);
                        PrefrenceHelper.setOTPSent(SettingsActivity.this, false);
                        Intent i = new Intent(SettingsActivity.this, SplashScreenActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes every screen of the old task,
                        // so back cannot return to a screen of the deleted account.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }, 2000);
            } else {
                Toast.makeText(SettingsActivity.this, deleteAccountRes.getResponseMessage() + "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int requestType) {
        // The base class handles the error first; this override then shows the error's toString in
        // a toast for any request type.
        super.onApiError(call, error, requestType);
        if (requestType == 8680) {
            Toast.makeText(this, error.toString() + "", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, error.toString() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the permanent-deletion warning. Only Yes calls the delete API, and No just closes the
     * dialog.
     */
    private void showDeleteAccountConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to delete this account?");
        builder.setMessage("WARNING: Deleting your account will permanently remove all your data and deactivate any activated packages. Are you sure you want to proceed? We suggest considering other options and not removing your account.")
                .setPositiveButton("Yes", (dialog, id) -> callDeleteAccountAPI())
                .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * The back icon behaves exactly like the system back button.
     */
    @OnClick(R.id.ivBackIcon)
    public void onViewClicked() {
        onBackPressed();
    }
}
