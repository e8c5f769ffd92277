/*
 * Checks the home screen and the account screen one job at a time; each test signs a user in
 * through home() and then reads views, stored preferences and the intents the screens record.
 * Server-side records are changed in place through find() and user() to set up rejected packages,
 * banner links, referral codes and deleted accounts, and each change is undone in a finally block.
 * Started screens are read with next(), and permission requests are checked by asked() and
 * answered by grant() instead of the system dialog. message() reads the latest alert's text so
 * that waits can poll for it while no dialog is showing.
 */
package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selmeria.livetextbooksgujstd10.activities.ActivateLicenceActivity;
import com.selmeria.livetextbooksgujstd10.activities.ChapterListingNewActivity;
import com.selmeria.livetextbooksgujstd10.activities.ContactUsActivity;
import com.selmeria.livetextbooksgujstd10.activities.CoursesActivity;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.DonatePaymentActivity;
import com.selmeria.livetextbooksgujstd10.activities.IdealChannelListActivity;
import com.selmeria.livetextbooksgujstd10.activities.LatestStandardSelectionActivity;
import com.selmeria.livetextbooksgujstd10.activities.MyCoursesActivity;
import com.selmeria.livetextbooksgujstd10.activities.NotificationListActivity;
import com.selmeria.livetextbooksgujstd10.activities.PaymentActivity;
import com.selmeria.livetextbooksgujstd10.activities.ProfileActivity;
import com.selmeria.livetextbooksgujstd10.activities.SettingsActivity;
import com.selmeria.livetextbooksgujstd10.activities.SignInActivity;
import com.selmeria.livetextbooksgujstd10.activities.SliderRedirectActivity;
import com.selmeria.livetextbooksgujstd10.activities.SplashScreenActivity;
import com.selmeria.livetextbooksgujstd10.activities.StoreLocatorActivity;
import com.selmeria.livetextbooksgujstd10.activities.VimeoChannelActivity;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.widgets.banner.BannerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the home screen (Dash2Activity with HomeFragment) and the account screen, from the app's start. */
public class HomeScreenTest extends AppTest {

    @Test
    public void subjectsOfStandardAndSemestersThenTapOpensChapters() {
        // User 1001 of school "7" sees two subjects; tapping row 1 stores SSM_ID 102 and the name
        // Science before the chapter list opens.
        Activity home = home(1001, "7");
        RecyclerView rv = home.findViewById(R.id.rvSubjects);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("Science", text(rv.getChildAt(1), R.id.tvSubject));
        rv.getChildAt(1).performClick();
        idle();
        assertEquals(102, PrefHelper.getInt(AppConstant.SSM_ID, 0));
        assertEquals("Science", PrefHelper.getString(AppConstant.SUBJECT_NAME, ""));
        assertEquals(ChapterListingNewActivity.class.getName(), next().getComponent().getClassName());

        // The semester ids are stored as strings, yet the toggle leaves BMS_ID as an int: child 1
        // selects 93 and one subject, child 0 selects 92 and two subjects.
        PrefHelper.setInt(AppConstant.STD_BMS_ID, 83);
        PrefHelper.setString(AppConstant.SEM1ID, "92");
        PrefHelper.setString(AppConstant.SEM2ID, "93");
        ViewGroup toggle = home.findViewById(R.id.tsMode);
        toggle.getChildAt(1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(93, PrefHelper.getInt(AppConstant.BMS_ID, 0));
        toggle.getChildAt(0).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(92, PrefHelper.getInt(AppConstant.BMS_ID, 0));
    }

    @Test
    public void statusOnResumeShowsMessageTilesNotificationsAndSchool() {
        // With subjects 101 and 102 registered and a stored notification count of 1, the status
        // response shows the welcome message and both tiles, a badge of "2", and leaves a stored
        // count of 3.
        PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "101,102");
        PrefHelper.setInt(AppConstant.NOTIFICATION_COUNT, 1);
        Activity home = home(1001, "7");
        View message = home.findViewById(R.id.llDashMessage);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertTrue(text(home, R.id.tvDashMessage).startsWith("Welcome!"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llLiveChannel).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llReferApp).getVisibility());
        assertEquals("2", text(home, R.id.tvNotificationCount));
        assertEquals(3, PrefHelper.getInt(AppConstant.NOTIFICATION_COUNT, 0));
        // The same response stores the school's name and logo path and sets USER_TYPE to 2, and
        // the free-user row is hidden.
        assertEquals("Sunrise Vidyalaya", PrefHelper.getString(AppConstant.SCHOOL_NAME, ""));
        assertEquals("logos/7.png", PrefHelper.getString(AppConstant.SCHOOL_LOGO, ""));
        assertEquals(2, PrefHelper.getInt(AppConstant.USER_TYPE, 0));
        assertEquals(View.GONE, home.findViewById(R.id.llFreeUser).getVisibility());
        // Tapping the message opens PaymentActivity.
        message.performClick();
        idle();
        assertEquals(PaymentActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void statusRejectionsAskToSignInAgain() {
        // Marking package 801 with status 2 makes the home screen report it deactivated and clear
        // REGISTERED_SSM_ID; the default "x" tells an empty stored string from a missing one. The
        // status is set back to 1 in finally.
        JsonObject active = find("userPackages", "PackageUserID", 801);
        active.addProperty("PackageStatus", 2);
        try {
            PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "101,102");
            home(1001, "7");
            waitFor(() -> message().equals("Your package has been deactivated"));
            assertEquals("", PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "x"));
        } finally {
            active.addProperty("PackageStatus", 1);
        }

        // User 1004 with no school gets the restriction dialog; its button writes USER_ID 0, where
        // the default -1 shows a value was written, and opens the splash screen.
        home(1004, "");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogActivate) != null);
        Dialog restriction = ShadowDialog.getLatestDialog();
        assertTrue(text(restriction, R.id.txtMessage).contains("Please login again"));
        restriction.findViewById(R.id.btnDialogActivate).performClick();
        idle();
        assertEquals(0, PrefHelper.getInt(AppConstant.USER_ID, -1));
        assertEquals(SplashScreenActivity.class.getName(), next().getComponent().getClassName());

        // Signing user 1001 in with school "9" instead of "7" makes the home screen ask for a new
        // sign-in; the positive button clears USER_ID and opens SignInActivity.
        home(1001, "9");
        waitFor(() -> message().equals("Your detail has been changed. Please login again"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, PrefHelper.getInt(AppConstant.USER_ID, -1));
        assertEquals(SignInActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void myPackagesSetActivationExpiry() {
        home(1001, "7");
        // 299L keeps the product in long arithmetic: 299 × 24 × 3600 × 1000 = 25,833,600,000 ms,
        // which would overflow an int; the wait passes once the stored expiry lies more than 299
        // days ahead.
        long year = System.currentTimeMillis() + 299L * 24 * 3600 * 1000;
        waitFor(() -> PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0) > year);
    }

    @Test
    public void requestAndResponseBodiesStayOutOfTheLog() {
        home(1001, "7");
        // Waiting for the expiry means the packages response has arrived, so its log lines exist
        // before the check that no OkHttp message holds the "UserId" or "UserPackages" field
        // names.
        waitFor(() -> PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0) > 0);
        assertTrue(ShadowLog.getLogsForTag("OkHttp").stream().noneMatch(l -> l.msg.contains("UserId") || l.msg.contains("UserPackages")));
    }

    @Test
    public void bannersFillAndTapOpensPageOrLink() {
        Activity home = home(1001, "7");
        BannerLayout banner = home.findViewById(R.id.recycler_banner);
        RecyclerView strip = (RecyclerView) banner.getChildAt(0);
        // The banner strip is the first child of BannerLayout; the wait needs three banners and at
        // least one laid-out child before the first one is tapped.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3 && strip.getChildCount() > 0);
        strip.getChildAt(0).findViewById(R.id.iv_banner).performClick();
        // The first banner's link opens as an ACTION_VIEW intent on its URL.
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/prep", link.getDataString());
        // Giving banner 2 a URL and reopening the home screen makes that banner open
        // SliderRedirectActivity; the URL is set back to empty in finally.
        find("banners", "BannerId", 2).addProperty("BannerURL", "https://example.com/new");
        try {
            Activity again = home(1001, "7");
            RecyclerView strip2 = (RecyclerView) ((BannerLayout) again.findViewById(R.id.recycler_banner)).getChildAt(0);
            waitFor(() -> strip2.getAdapter() != null && strip2.getAdapter().getItemCount() == 3);
            // Position 1 is bound into a fresh holder instead of relying on which children the
            // strip has laid out.
            RecyclerView.ViewHolder second = strip2.getAdapter().createViewHolder(strip2, 0);
            strip2.getAdapter().bindViewHolder(second, 1);
            second.itemView.findViewById(R.id.iv_banner).performClick();
            assertEquals(SliderRedirectActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            find("banners", "BannerId", 2).addProperty("BannerURL", "");
        }
    }

    @Test
    public void referralCodeRedeemedOnce() {
        Activity home = home(1001, "7");
        waitFor(() -> home.findViewById(R.id.llReferApp).getVisibility() == View.VISIBLE);
        try {
            home.findViewById(R.id.llReferApp).performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("Enter a referral code and get 10% off", text(d, R.id.txtMessage));
            // A lone space counts as no code and only raises the "Please enter" toast; "NOPE" is
            // then rejected by the server.
            redeem(d, " ");
            assertEquals("Please enter Referral Code", ShadowToast.getTextOfLatestToast());
            redeem(d, "NOPE");
            waitFor(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
            // "FRIEND50" is stored on user 1001; after two seconds of main-looper time the dialog
            // has closed.
            redeem(d, "FRIEND50");
            waitFor(() -> "FRIEND50".equals(user(1001).has("ReferralCode") ? user(1001).get("ReferralCode").getAsString() : null));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertFalse(d.isShowing());
            home.findViewById(R.id.llReferApp).performClick();
            idle();
            // A second code is refused because user 1001 already has one; the finally block
            // removes it from the user.
            redeem(ShadowDialog.getLatestDialog(), "REFER2024");
            waitFor(() -> "You have already used a referral code".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            user(1001).remove("ReferralCode");
        }
    }

    @Test
    public void tilesOpenTheirScreens() {
        Dash2Activity home = home(1001, "7");
        waitFor(() -> text(home, R.id.tvShare).equals("Share App") && text(home, R.id.tv_rate_us).equals("Rate Us"));
        // Share App opens a chooser wrapping an ACTION_SEND whose text carries the app's package
        // id, and Rate Us opens the market page for that id.
        click(home, R.id.llShareApp);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + home.getPackageName()));
        click(home, R.id.llRateApp);
        assertEquals("market://details?id=" + home.getPackageName(), next().getDataString());

        // The store tile first asks for coarse location and opens nothing; only after grant()
        // answers with the request code the screen used does StoreLocatorActivity start.
        click(home, R.id.llNearestStore);
        asked(home, Manifest.permission.ACCESS_COARSE_LOCATION);
        grant(home, shadowOf(home).getLastRequestedPermission().requestCode, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(StoreLocatorActivity.class.getName(), next().getComponent().getClassName());

        // The scan tile works the same way with the camera permission and opens
        // ActivateLicenceActivity.
        click(home, R.id.llScan);
        asked(home, Manifest.permission.CAMERA);
        grant(home, shadowOf(home).getLastRequestedPermission().requestCode, Manifest.permission.CAMERA);
        assertEquals(ActivateLicenceActivity.class.getName(), next().getComponent().getClassName());

        // tiles and screens are parallel arrays: the tile at each index must be visible and open
        // the screen at the same index.
        int[] tiles = {R.id.llNotification, R.id.llDonate, R.id.tvClickForActivate, R.id.tvStandardName, R.id.cv_my_course, R.id.rl_my_account};
        Class<?>[] screens = {NotificationListActivity.class, DonatePaymentActivity.class, PaymentActivity.class, LatestStandardSelectionActivity.class,
                CoursesActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(View.VISIBLE, home.findViewById(tiles[i]).getVisibility());
            click(home, tiles[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        // The live channel list has two tabs; the first page lists two channels, and row 1 opens
        // VimeoChannelActivity with ChannelURL "live-sci".
        waitFor(() -> home.findViewById(R.id.llLiveChannel).getVisibility() == View.VISIBLE);
        click(home, R.id.llLiveChannel);
        FragmentActivity channels = Robolectric.buildActivity(IdealChannelListActivity.class, next()).setup().get();
        idle();
        assertEquals(2, ((TabLayout) channels.findViewById(R.id.tl_type)).getTabCount());
        ViewPager pager = channels.findViewById(R.id.vp_type);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rvChannels);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent vimeo = next();
        assertEquals(VimeoChannelActivity.class.getName(), vimeo.getComponent().getClassName());
        assertEquals("live-sci", vimeo.getStringExtra("ChannelURL"));
    }

    @Test
    public void accountScreenItemsOpenTheirScreens() {
        // The full name is stored before the home screen opens, and the account screen shows it
        // together with "Std 10" and the app version.
        PrefHelper.setString(AppConstant.FULL_NAME, "Asha Patel");
        Dash2Activity home = home(1001, "7");
        click(home, R.id.rl_my_account);
        Activity s = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        assertEquals("Asha Patel", text(s, R.id.tvSubjectName));
        assertEquals("Std 10", text(s, R.id.tvChangeStandard));
        assertTrue(text(s, R.id.tvVersion).matches("App Version - .+"));
        // rows and screens are parallel arrays, as are pages and urls; each page opens
        // ContactUsActivity with a url ending in its file name.
        int[] rows = {R.id.llProfile, R.id.llMySubscribePackage, R.id.llNotifications, R.id.llSubscribeNow, R.id.llChangeStandard};
        Class<?>[] screens = {ProfileActivity.class, MyCoursesActivity.class, NotificationListActivity.class, PaymentActivity.class, LatestStandardSelectionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(s, rows[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        int[] pages = {R.id.llContactUs, R.id.llPrivacyPolicy, R.id.llTermCondition};
        String[] urls = {"contactus.html", "privacypolicy.html", "termsconditions.html"};
        for (int i = 0; i < pages.length; i++) {
            click(s, pages[i]);
            Intent page = next();
            assertEquals(ContactUsActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").endsWith(urls[i]));
        }
        // Feedback opens a mailto link, refer friends a chooser wrapping ACTION_SEND, and chat an
        // https link.
        click(s, R.id.llFeedback);
        assertTrue(next().getDataString().startsWith("mailto:"));
        click(s, R.id.llReferFriends);
        assertEquals(Intent.ACTION_SEND, ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(s, R.id.llChat);
        assertTrue(next().getDataString().startsWith("https://api.whatsapp.com/send"));
        click(s, R.id.llFindNearestStore);
        asked(s, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The request code is the literal 1001 here, so it must match the code SettingsActivity
        // asks with, while tilesOpenTheirScreens reads it from the last request.
        grant(s, 1001, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(StoreLocatorActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void signOutClearsSessionAndStartsAtSignIn() {
        Dash2Activity home = home(1001, "7");
        click(home, R.id.rl_my_account);
        Activity s = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        click(s, R.id.llSignOut);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Declining sign-out keeps user 1001 signed in; confirming writes USER_ID 0 and an empty
        // SCHOOL_ID and opens the splash screen, which moves on to SignInActivity after two
        // seconds of main-looper time.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1001, PrefHelper.getInt(AppConstant.USER_ID, 0));
        click(s, R.id.llSignOut);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, PrefHelper.getInt(AppConstant.USER_ID, -1));
        assertEquals("", PrefHelper.getString(AppConstant.SCHOOL_ID, "x"));
        Intent splash = next();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashScreenActivity.class, splash).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SignInActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void deleteAccountSignsOut() {
        Dash2Activity home = home(1002, "7");
        click(home, R.id.rl_my_account);
        Activity s = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        try {
            // Teacher 1002 confirms deletion; once the toast shows and two seconds pass, USER_ID
            // is 0 and the splash screen opens. The "Deleted" mark is removed from the user in
            // finally.
            click(s, R.id.llDeleteAccount);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> "Your account has been deleted".equals(ShadowToast.getTextOfLatestToast()));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(0, PrefHelper.getInt(AppConstant.USER_ID, -1));
            assertEquals(SplashScreenActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            user(1002).remove("Deleted");
        }
    }

    @Test
    public void recreatedHomeListensForTimeChangesOnce() {
        signIn(1001, "7");
        ActivityController<Dash2Activity> c = Robolectric.buildActivity(Dash2Activity.class).setup();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.rvSubjects)).getChildCount() == 2);
        // After recreation exactly one registered receiver listens for ACTION_TIME_TICK, so the
        // old and the new home screen do not both hold one.
        c.recreate();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.rvSubjects)).getChildCount() == 2);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.intentFilter.hasAction(Intent.ACTION_TIME_TICK)).count());
    }

    private static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when there is no alert or it has closed, so waits can compare with equals
        // without a null check.
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** A permission is asked for and no screen opened. */
    static void asked(Activity a, String permission) {
        // Robolectric may record the platform's permission-request intent as the next started
        // activity; any other screen fails the check, and the first requested permission must be
        // the given one.
        Intent shown = next();
        assertTrue(shown == null || "android.content.pm.action.REQUEST_PERMISSIONS".equals(shown.getAction()));
        assertEquals(permission, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The user allows the permission in the system's dialog. */
    static void grant(Activity a, int requestCode, String permission) {
        // No system dialog answers under Robolectric, so the permission is granted on the shadow
        // application and the activity's callback is called directly, then the looper runs
        // whatever that posts.
        shadowOf(app).grantPermissions(permission);
        a.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }
}
