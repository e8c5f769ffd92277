/*
 * Exercises each step of signing in, each test starting from a fresh launch: number lookup,
 * registration checks, password sign-in, device limits, OTP verification by typing, resend and
 * SMS, the referral dialog and the choice of standard. The helpers chain: startApp launches to the
 * sign-in screen, lookUp enters a number and waits for the details panel, and fillAndRegister
 * completes the form. verification builds the next screen from the intent the sign-in screen
 * started, and registered runs that whole chain. Later screens are built by hand with
 * Robolectric.buildActivity from the intents earlier ones started. Results are checked in prefs,
 * toasts, dialogs and the server's user records.
 */
package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selmeria.livetextbooksgujstd10.activities.ContactUsActivity;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.ForgotPasswordActivity;
import com.selmeria.livetextbooksgujstd10.activities.LatestStandardSelectionActivity;
import com.selmeria.livetextbooksgujstd10.activities.LogoutDeviceActivity;
import com.selmeria.livetextbooksgujstd10.activities.SignInActivity;
import com.selmeria.livetextbooksgujstd10.activities.VerificationActivity;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the sign-in flow, from the app's start against the backend stand-in. */
public class SignInFlowTest extends AppTest {

    @Test
    public void lookUpOpensDetailsLockedForSchoolUsersAndPasswordForType1() {
        Activity a = startApp();
        // Nine digits are rejected on the spot with a field error, and the details panel stays
        // hidden.
        type(a, R.id.edtMobileNo, "900000000");
        click(a, R.id.btnNext);
        assertNotNull(((EditText) a.findViewById(R.id.edtMobileNo)).getError());
        assertEquals(View.GONE, a.findViewById(R.id.ll_details).getVisibility());
        type(a, R.id.edtMobileNo, "9000000001");
        ((EditText) a.findViewById(R.id.edtMobileNo)).onEditorAction(6);
        waitFor(() -> a.findViewById(R.id.ll_details).getVisibility() == View.VISIBLE);
        assertEquals("Asha Patel", text(a, R.id.edtFullName));
        // A user already known with a school gets the school name locked.
        assertFalse(a.findViewById(R.id.edtSchoolName).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_user_type).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.txtpassword).getVisibility());
        // Next with the panel open collapses it, so another number can be looked up.
        click(a, R.id.btnNext);
        assertEquals(View.GONE, a.findViewById(R.id.ll_details).getVisibility());
        lookUp(a, "9000000002");
        // For the type-1 number the password field and forgot link appear and the user-type choice
        // is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtpassword).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvForgotPassword).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_user_type).getVisibility());
    }

    @Test
    public void newMobileRegistersVerifiesRedeemsOnceAndChoosesStandard() {
        Activity a = startApp();
        lookUp(a, "9100000001");
        type(a, R.id.edtFullName, "Kiran Mehta");
        type(a, R.id.edtSchoolName, "Lake School");
        click(a, R.id.btnRegister);
        // Checks run in order: district, then terms, then user type; each message shows only once
        // the checks before it pass.
        assertEquals("Please Select District", ShadowToast.getTextOfLatestToast());
        MaterialSpinner district = a.findViewById(R.id.spinnerDistrict);
        // Picks the first entry of the spinner's list.
        district.getListView().performItemClick(null, 0, 0);
        idle();
        click(a, R.id.btnRegister);
        assertEquals("Please accept Terms & Conditions and Privacy Policy to continue", ShadowToast.getTextOfLatestToast());
        click(a, R.id.register_chk_termsAndPolicy);
        click(a, R.id.btnRegister);
        assertEquals("Please select user type", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_student);
        click(a, R.id.btnRegister);
        Activity v = verification(a);
        // The new user is read back from the server by the UserID the verification screen was
        // given.
        JsonObject u = user(v.getIntent().getIntExtra("UserID", 0));
        assertEquals("Ahmedabad", u.get("District").getAsString());
        // Choosing student stored LoginType 1.
        assertEquals(1, u.get("LoginType").getAsInt());

        ((EditText) v.findViewById(R.id.editTextOtp)).setText(server().lastOtp("9100000001"));
        Dialog referral = referralDialog();
        // After verification the saved user id equals the server record's iClassUserId.
        assertEquals(u.get("iClassUserId").getAsInt(), PrefHelper.getInt(AppConstant.USER_ID, 0));
        redeem(referral, "NOPE10");
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast());
        redeem(referral, "FRIEND50");
        assertEquals("FRIEND50", u.get("ReferralCode").getAsString());
        // Only one referral code per user: after FRIEND50 was stored, another valid-looking code
        // is refused.
        redeem(referral, "REFER2024");
        assertEquals("You have already used a referral code", ShadowToast.getTextOfLatestToast());
        // Runs main-looper tasks due within two seconds, after which the start of standard
        // selection has been recorded.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent choose = shadowOf(v).getNextStartedActivity();
        assertEquals(LatestStandardSelectionActivity.class.getName(), choose.getComponent().getClassName());

        Activity s = Robolectric.buildActivity(LatestStandardSelectionActivity.class, choose).setup().get();
        TabLayout tabs = s.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() > 1);
        ViewPager pager = s.findViewById(R.id.viewpager);
        // The pager builds its pages lazily, so this waits both for the list to exist and for it
        // to show two cards.
        waitFor(() -> pager.findViewById(R.id.rvStandards) != null && ((RecyclerView) pager.findViewById(R.id.rvStandards)).getChildCount() == 2);
        RecyclerView grid = pager.findViewById(R.id.rvStandards);
        grid.getChildAt(1).findViewById(R.id.cardView).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second card belongs to Std 6, as the confirmation title shows.
        assertTrue(text(confirm, androidx.appcompat.R.id.alertTitle).contains("Std 6"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming saves the chosen standard's ids in prefs.
        assertEquals(83, PrefHelper.getInt(AppConstant.STD_BMS_ID, 0));
        assertEquals(92, PrefHelper.getInt(AppConstant.BMS_ID, 0));
        assertEquals(2, PrefHelper.getInt(AppConstant.MEDIUM_ID, 0));
        assertEquals(Dash2Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void type1UserSignsInWithPassword() {
        Activity a = startApp();
        lookUp(a, "9000000002");
        type(a, R.id.et_password, "wrong");
        // The wrong password is sent through the full form, district and terms included.
        fillAndRegister(a);
        waitFor(() -> "Invalid password".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_password, "teach123");
        click(a, R.id.btnRegister);
        // Skipping the referral dialog still completes sign-in.
        referralDialog().findViewById(R.id.btnSkip).performClick();
        idle();
        assertEquals(1002, PrefHelper.getInt(AppConstant.USER_ID, 0));
        // The school id is saved as a string, unlike the numeric ids.
        assertEquals("7", PrefHelper.getString(AppConstant.SCHOOL_ID, ""));
        assertEquals(1, PrefHelper.getInt(AppConstant.USER_TYPE, 0));
        assertEquals(LatestStandardSelectionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overDeviceRegistrationOpensDeviceListAndDeletedShowsAlert() {
        Activity a = startApp();
        lookUp(a, "9000000004");
        // This number belongs to a deleted user, which registering reports in an alert.
        type(a, R.id.edtSchoolName, "Old School");
        click(a, R.id.tv_student);
        fillAndRegister(a);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(ShadowDialog.getLatestDialog(), android.R.id.message).contains("deleted"));
        // Next collapses the panel so the second number can be looked up.
        click(a, R.id.btnNext);
        lookUp(a, "9000000003");
        click(a, R.id.tv_student);
        fillAndRegister(a);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent devices = shadowOf(a).getNextStartedActivity();
        assertEquals(LogoutDeviceActivity.class.getName(), devices.getComponent().getClassName());
        // The device list screen is given the user's id and mobile.
        assertEquals(1003, devices.getIntExtra("userId", 0));
        assertEquals("9000000003", devices.getStringExtra("mobile"));
    }

    @Test
    public void forgotPasswordSendsOtpAndOpensForgotScreen() {
        Activity a = startApp();
        lookUp(a, "9000000002");
        click(a, R.id.tvForgotPassword);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent forgot = shadowOf(a).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals(1002, forgot.getIntExtra("userId", 0));
        // Only a positive token is required, not a particular value.
        assertTrue(forgot.getIntExtra("token", 0) > 0);
        assertNotNull(server().lastOtp("9000000002"));
    }

    @Test
    public void termsAndPrivacyLinksOpenContactUsWithUrl() {
        Activity a = startApp();
        TextView terms = a.findViewById(R.id.tv_termsPolicy);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // Exactly two links; the loop expects terms first and privacy second.
        assertEquals(2, links.length);
        String[] pages = {"termsconditions.html", "privacypolicy.html"};
        for (int i = 0; i < 2; i++) {
            // onClick is called directly on each span instead of through a touch.
            links[i].onClick(terms);
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(ContactUsActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").endsWith(pages[i]));
        }
    }

    @Test
    public void resendAppearsAfterItsTimerAndSendsNewOtp() {
        Activity v = registered("9100000002", "Dev Rana", "Hill School", R.id.tv_parent);
        View resend = v.findViewById(R.id.btnResendOTP);
        assertEquals(View.GONE, resend.getVisibility());
        // The resend button stays hidden until a 60-second timer runs out, advanced here on the
        // main looper.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, resend.getVisibility());
        String first = server().lastOtp("9100000002");
        resend.performClick();
        waitFor(() -> "Resend verification code successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, resend.getVisibility());
        // Resending issues a different code from the first.
        assertNotEquals(first, server().lastOtp("9100000002"));
        ((EditText) v.findViewById(R.id.editTextOtp)).setText(server().lastOtp("9100000002"));
        referralDialog();
    }

    @Test
    public void changeNumberGoesBackToSignIn() {
        Activity v = registered("9100000003", "Mira Jain", "Park School", R.id.tv_teacher);
        // The number is shown with a +91- prefix.
        assertEquals("+91-9100000003", text(v, R.id.tvNumber));
        click(v, R.id.ivChangeNumber);
        assertEquals(SignInActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        assertTrue(v.isFinishing());
    }

    @Test
    public void userTypeIsAskedAgainAfterEditingAPasswordUsersNumber() {
        Activity a = startApp();
        lookUp(a, "9000000002");
        click(a, R.id.btnNext);
        lookUp(a, "9000000001");
        fillAndRegister(a);
        // After looking up a password user and then another number, user type must be chosen
        // again, so registering stops at that check and opens no screen.
        assertEquals("Please select user type", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void resendComesBackWhenItFailsOrTheNetworkIsOff() {
        Activity v = registered("9100000027", "Tara Vyas", "River School", R.id.tv_student);
        View resend = v.findViewById(R.id.btnResendOTP);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Server failure is switched back off in finally, so later tests are not affected even if
        // the wait fails.
        serverFails(true);
        try {
            resend.performClick();
            // After a failed resend the button comes back.
            waitFor(() -> resend.getVisibility() == View.VISIBLE);
        } finally {
            serverFails(false);
        }
        // Every network is marked disconnected, so the next resend cannot reach the server.
        for (NetworkInfo network : ((ConnectivityManager) v.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        click(resend, 0);
        // Checked at once: with no network the button never hides.
        assertEquals(View.VISIBLE, resend.getVisibility());
    }

    @Test
    public void permissionResultsReachPermissionUtils() {
        Activity a = startApp();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(4, asked.requestedPermissions.length);
        // A zero-filled results array is PERMISSION_GRANTED for each of the four permissions.
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[4]);
        // The app logs the outcome under the PERMISSION tag.
        assertEquals("GRANTED", ShadowLog.getLogsForTag("PERMISSION").get(0).msg);
    }

    /** The launcher's route with no saved user leads to the sign-in screen. */
    static Activity startApp() {
        Activity a = launch();
        assertEquals(SignInActivity.class, a.getClass());
        return a;
    }

    static void lookUp(Activity a, String mobile) {
        type(a, R.id.edtMobileNo, mobile);
        click(a, R.id.btnNext);
        // Returns only once the lookup reply has opened the details panel.
        waitFor(() -> a.findViewById(R.id.ll_details).getVisibility() == View.VISIBLE);
    }

    /** Picks the first district (the list hides the one shown), accepts the terms and registers. */
    static void fillAndRegister(Activity a) {
        MaterialSpinner district = a.findViewById(R.id.spinnerDistrict);
        // Only when the selected index is 0, the spinner's starting index; a district already
        // picked at another index is kept.
        if (district.getSelectedIndex() == 0) district.getListView().performItemClick(null, 0, 0);
        ((CheckBox) a.findViewById(R.id.register_chk_termsAndPolicy)).setChecked(true);
        click(a, R.id.btnRegister);
    }

    @Test
    public void otpArrivingBySmsVerifiesByItself() throws Exception {
        Activity v = registered("9100000004", "Kavi Modi", "Lake School", R.id.tv_student);
        sms("Your code is 4321");
        // A message without the code leaves the field empty.
        assertEquals("", text(v, R.id.editTextOtp));
        // With the code followed by the app's text, the app takes the code from the SMS and
        // verifies, opening the referral dialog.
        sms(server().lastOtp("9100000004") + " is your Ideal student app verification code");
        referralDialog();
    }

    /** Delivers an SMS as the phone does: a GSM 7-bit SMS-DELIVER PDU in an SMS_RECEIVED broadcast. */
    private static void sms(String text) throws Exception {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // Fixed header bytes of the PDU; the packed message text is appended after them.
        pdu.write(new byte[]{0, 0x04, 10, (byte) 0x91, 0x19, 0x32, 0x54, 0x76, (byte) 0x98, 0, 0, 0x62, 0x50, 0x71, 0x21, 0x43, 0x65, 0});
        pdu.write(com.android.internal.telephony.GsmAlphabet.stringToGsm7BitPacked(text));
        // The format extra tells the platform parser that the PDU is GSM.
        app.sendBroadcast(new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        // Idling delivers the broadcast and runs what it posts.
        idle();
    }

    /** A new number registered from the app's start as the given user type; returns the verification screen. */
    static Activity registered(String mobile, String name, String school, int userType) {
        Activity a = startApp();
        lookUp(a, mobile);
        type(a, R.id.edtFullName, name);
        type(a, R.id.edtSchoolName, school);
        click(a, userType);
        fillAndRegister(a);
        return verification(a);
    }

    static Activity verification(Activity a) {
        // Registration replies later, so this waits until a next screen has been started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        Activity v = Robolectric.buildActivity(VerificationActivity.class, next).setup().get();
        // Idles after setup so work the new screen posts on start has run.
        idle();
        return v;
    }

    static Dialog referralDialog() {
        // Waits for a dialog that holds the referral field, so another latest dialog, such as a
        // progress dialog, does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etReferralCode) != null);
        return ShadowDialog.getLatestDialog();
    }
}
