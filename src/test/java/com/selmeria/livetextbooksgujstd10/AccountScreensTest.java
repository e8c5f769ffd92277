/*
 * Robolectric tests that drive the account screens (password reset, device logout, profile
 * editing, packages, notifications, store locator, licence activation and settings) plus row
 * adapters and the progress bar, against the server data reached through server() and user().
 * Tests that change that data keep a deep copy and put it back, and signedIn writes the
 * preferences the screens read for the current user.
 */
package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.*;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.adapters.DeviceListAdapter;
import com.selmeria.livetextbooksgujstd10.adapters.MyCousesListAdapter;
import com.selmeria.livetextbooksgujstd10.adapters.StoreLocatorListAdapter;
import com.selmeria.livetextbooksgujstd10.adapters.ViewProfileAdapter;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListRes;
import com.selmeria.livetextbooksgujstd10.models.OTPRequest;
import com.selmeria.livetextbooksgujstd10.models.StoreLocatorListRes;
import com.selmeria.livetextbooksgujstd10.models.UploadResponse;
import com.selmeria.livetextbooksgujstd10.models.ViewProfileResponse;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test per account screen job against the backend stand-in, whose data each leaves as found. */
public class AccountScreensTest extends AppTest {

    @Test
    public void forgotPasswordChecksConfirmationThenResets() {
        AtomicReference<UploadResponse> otp = new AtomicReference<>();
        // Requests an OTP through the API first, so the screen gets the token and message extras
        // it is normally started with.
        new AppApiHelper().getOTP(new OTPRequest(1005, "9000000005")).subscribe(otp::set);
        waitFor(() -> otp.get() != null);
        Activity a = start(ForgotPasswordActivity.class, "mobile", "9000000005", "token", otp.get().getId(), "userId", 1005,
                "message", otp.get().getResponseMessage());
        // Types the OTP the server last sent to that number.
        type(a, R.id.edtOTP, server().lastOtp("9000000005"));
        type(a, R.id.edtNewPassword, "newpass1");
        type(a, R.id.edtConfirmPassword, "newpass2");
        // With a mismatched confirmation the screen must set an error on the confirm field and not
        // submit.
        click(a, R.id.btnOk);
        assertNotNull(((EditText) a.findViewById(R.id.edtConfirmPassword)).getError());
        type(a, R.id.edtConfirmPassword, "newpass1");
        click(a, R.id.btnOk);
        // With matching fields the reset goes through, the screen finishes and the server holds
        // the new password.
        waitFor(a::isFinishing);
        assertEquals("newpass1", user(1005).get("Password").getAsString());
        // Puts the user's earlier password back for later tests.
        user(1005).addProperty("Password", "science5");
    }

    @Test
    public void logoutDeviceNeedsOtpThenRemovesCheckedDevice() {
        // Deep copy, because the removal below changes the server's device array.
        JsonArray devices = user(1003).getAsJsonArray("Devices").deepCopy();
        Activity a = start(LogoutDeviceActivity.class, "userId", 1003, "mobile", "9000000003");
        RecyclerView rv = a.findViewById(R.id.rv_devices);
        waitFor(() -> rv.getChildCount() == 2);
        // Ticks the second of the user's two devices.
        rv.getChildAt(1).performClick();
        click(a, R.id.btn_remove);
        // Remove with no OTP entered is refused with an error on the OTP field.
        assertNotNull(((EditText) a.findViewById(R.id.edtOTP)).getError());
        type(a, R.id.edtOTP, server().lastOtp("9000000003"));
        click(a, R.id.btn_remove);
        waitFor(a::isFinishing);
        assertEquals(1, user(1003).getAsJsonArray("Devices").size());
        // Puts both devices back.
        user(1003).add("Devices", devices);
    }

    @Test
    public void profileEditUpdatesScreenAndSavedProfile() {
        JsonObject saved = user(1003).deepCopy();
        signedIn(1003, "Ravi Desai", "9000000003");
        PrefHelper.setString(AppConstant.SCHOOL_NAME, "City School");
        Activity a = start(ProfileActivity.class);
        // The school name shown comes from the preference set just above.
        assertEquals("City School", text(a, R.id.tvSchoolName));
        click(a, R.id.ivEditPro);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtFullNameP)).setText("Ravi D. Desai");
        ((EditText) d.findViewById(R.id.edtSchoolNameP)).setText("New City School");
        d.findViewById(R.id.btnEdtNxt).performClick();
        // The name on screen changes only after the save reply, and the saved preference must
        // follow it.
        waitFor(() -> text(a, R.id.tvUserName).equals("Ravi D. Desai"));
        assertEquals("New City School", text(a, R.id.tvSchoolName));
        assertEquals("Ravi D. Desai", PrefHelper.getString(AppConstant.FULL_NAME, ""));
        restore(user(1003), saved);
    }

    @Test
    public void myPackagesDeactivateAfterConfirmationAndRefundCode() {
        signedIn(1001, "Asha Patel", "9000000001");
        Activity a = start(MyCoursesActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvPackages);
        waitFor(() -> rv.getChildCount() == 2);
        JsonObject active = find("userPackages", "PackageUserID", 801), saved = active.deepCopy();
        // The first pass cancels and the second confirms; the status check at the top of the
        // second pass proves that cancelling left the package active.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals(1, active.get("PackageStatus").getAsInt());
            rv.getChildAt(0).findViewById(R.id.btnDeactivate).performClick();
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            idle();
        }
        // Restores only after the row shows the new status, so that status came from the changed
        // server data.
        waitFor(() -> text(rv.getChildAt(0), R.id.tvPackageStatus).equals("Deactivated"));
        restore(active, saved);
        // The second package's refund opens a dialog with the store's name and a code image.
        rv.getChildAt(1).findViewById(R.id.btnGetRefund).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvStoreName) != null);
        Dialog refund = ShadowDialog.getLatestDialog();
        assertEquals("Vidya Stationers", text(refund, R.id.tvStoreName));
        assertNotNull(((ImageView) refund.findViewById(R.id.ivCode)).getDrawable());
    }

    @Test
    public void notificationsFromTheBellShowDatesAndOpenOnlyLinks() {
        Dash2Activity home = home(1001, "7");
        // The bell becomes visible only once the notifications have loaded.
        waitFor(() -> home.findViewById(R.id.llNotification).getVisibility() == View.VISIBLE);
        click(home, R.id.llNotification);
        Activity a = next(NotificationListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvPackages);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Opening the list stores the number of notifications shown, here 3.
        assertEquals(3, PrefHelper.getInt(AppConstant.NOTIFICATION_COUNT, 0));
        // Dates show as day, short month, year and 12-hour time.
        assertEquals("01 Jun, 2024 09:00 AM", text(row(rv, 0), R.id.tvDate));
        click(row(rv, 0), R.id.llTopic);
        // The first notification has no link, so tapping it starts nothing; the second opens its
        // URL.
        assertNull(next());
        click(row(rv, 1), R.id.llTopic);
        assertEquals("https://example.com/tips", next().getDataString());
    }

    @Test
    public void storeLocatorNeedsLocationThenListsNearestAndFilters() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With permission granted but no location fix yet, the screen shows its no-stores message.
        assertEquals(View.VISIBLE, start(StoreLocatorActivity.class).findViewById(R.id.tvNoStores).getVisibility());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(21.17);
        here.setLongitude(72.83);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Gives a network fix, then starts a new screen, which must list three stores with the
        // nearest first.
        shadowOf(lm).simulateLocation(here);
        Activity a = start(StoreLocatorActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvStores);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        assertEquals("Vidya Stationers", text(rv.getChildAt(0), R.id.tvStoreName));
        // Typing filters the list down to the one store whose name matches.
        type(a, R.id.etSearch, "gyan");
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.llLocation).performClick();
        // Tapping a row's location opens a geo: URI that starts with that store's coordinates.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("geo:22.3106,73.1691"));
    }

    @Test
    public void activateLicenceRejectsUnknownCodeThenOpensContentAndActivates() {
        signedIn(1003, "Ravi Desai", "9000000003");
        Activity a = start(ActivateLicenceActivity.class);
        type(a, R.id.etCode, "SC-0000-NONE");
        click(a, R.id.btnActivate);
        // An unknown code leaves the screen open and shows its message.
        waitFor(() -> a.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        type(a, R.id.etCode, "QR-301");
        click(a, R.id.btnViewContent);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent files = shadowOf(a).getNextStartedActivity();
        assertEquals(IdealTopicFileListActivity.class.getName(), files.getComponent().getClassName());
        // A QR code opens the file list with the topic's files passed in the Files extra.
        assertTrue(files.getStringExtra("Files").contains("Lemma explained"));
        JsonObject card = find("scratchCards", "CardNo", "SC-1002-BBBB"), saved = card.deepCopy();
        type(a, R.id.etCode, "SC-1002-BBBB");
        click(a, R.id.btnActivate);
        waitFor(a::isFinishing);
        // A valid scratch card finishes the screen and stores the activation flag and the
        // registered id in preferences.
        assertTrue(PrefHelper.getBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false));
        assertTrue(PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "").contains("103"));
        restore(card, saved);
        JsonArray packages = server().data().getAsJsonArray("userPackages");
        // Besides restoring the card, drops the last entry of userPackages to undo the activation.
        packages.remove(packages.size() - 1);
    }

    @Test
    public void rowTapsHandTheirListenerTheShownList() {
        Activity a = start(ProfileActivity.class);
        Gson gson = new Gson();
        List<Object> got = new ArrayList<>();
        // Gson builds the model lists, so rows bind realistic data without a server call.
        ArrayList<MyCoursesListRes.UserPackages> packages = new ArrayList<>(Arrays.asList(gson.fromJson(
                "[{\"PackageName\":\"Maths\",\"StartDate\":\"2024-06-01T00:00:00\",\"EndDate\":\"2025-06-01T00:00:00\"}]", MyCoursesListRes.UserPackages[].class)));
        // Tapping the first row must hand the listener the adapter's list.
        click(row(list(a, new MyCousesListAdapter(a, packages, new MyCousesListAdapter.ItemListener() {
            public void onItemClick(ArrayList<MyCoursesListRes.UserPackages> item) { got.add(item); }
            public void onItemClickForRefund(int position) { }
            public void onItemClickForDeactivate(int uniquePkgID) { }
        })), 0), 0);
        ArrayList<StoreLocatorListRes> stores = new ArrayList<>(Arrays.asList(gson.fromJson(
                "[{\"StoreName\":\"Vidya Stationers\",\"Address\":\"Surat\",\"Distance\":\"1.5\"}]", StoreLocatorListRes[].class)));
        click(row(list(a, new StoreLocatorListAdapter(a, stores, new StoreLocatorListAdapter.ItemListener() {
            public void onItemClick(ArrayList<StoreLocatorListRes> item) { got.add(item); }
            public void onItemClickRedirection(StoreLocatorListRes item) { }
        })), 0), 0);
        // Lists compare by content, in the order packages then stores.
        assertEquals(Arrays.asList(packages, stores), got);
    }

    @Test
    public void progressBarShowsItsSubjectsPercentAfterRebinding() {
        ViewProfileResponse.Progress maths = new ViewProfileResponse.Progress();
        maths.setSubjectName("Maths");
        maths.setProgressPercentage("40");
        Activity a = start(ProfileActivity.class);
        ViewProfileAdapter adapter = new ViewProfileAdapter(a, Arrays.asList(maths));
        ViewProfileAdapter.ViewHolder h = adapter.createViewHolder(new FrameLayout(a), 0);
        adapter.bindViewHolder(h, 0);
        // Binding twice to the same holder checks that rebinding keeps the subject's percent.
        adapter.bindViewHolder(h, 0);
        Canvas c = new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888));
        h.numberProgressBar.draw(c);
        // The bar draws its percentage as its first text, so the first drawn text event carries
        // the bound value.
        assertEquals("40%", shadowOf(c).getDrawnTextEvent(0).text);
    }

    @Test
    public void devicesShowOnlyTheirOwnTickWhileScrolling() {
        JsonArray devices = user(1003).getAsJsonArray("Devices"), saved = devices.deepCopy();
        // Adds 20 copies of the first device, with ids 10 to 29, so the list is longer than the
        // visible area.
        for (long id = 10; id < 30; id++) {
            JsonObject d = devices.get(0).getAsJsonObject().deepCopy();
            d.addProperty("DeviceInfoId", id);
            devices.add(d);
        }
        Activity a = start(LogoutDeviceActivity.class, "userId", 1003, "mobile", "9000000003");
        RecyclerView rv = a.findViewById(R.id.rv_devices);
        waitFor(() -> rv.getAdapter() != null);
        // The screen already holds the longer list, so the server's array is restored at once.
        user(1003).add("Devices", saved);
        // A list 150 pixels high lays out only a few rows, so scrolling recycles row views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 150);
        rv.getChildAt(0).performClick();
        for (int step = 0; step < 40; step++) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                // At each of the 40 steps only the row at position 0 may be ticked, so a recycled
                // view must not keep an earlier tick.
                assertEquals(rv.getChildAdapterPosition(rv.getChildAt(i)) == 0, ((CheckBox) rv.getChildAt(i)).isChecked());
            }
            rv.scrollBy(0, 40);
        }
        // After all the scrolling, only the first device, id 2, is selected.
        assertEquals(Arrays.asList(2L), ((DeviceListAdapter) rv.getAdapter()).getDevice());
    }

    /** A list of the adapter's rows, as a screen holds one. */
    static RecyclerView list(Activity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(a);
        // Without a layout manager the list lays out no rows.
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        return rv;
    }

    @Test
    public void profileSaveThatTheServerFailsLeavesTheScreenAsItWas() {
        signedIn(1003, "Ravi Desai", "9000000003");
        Activity a = start(ProfileActivity.class);
        click(a, R.id.ivEditPro);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtFullNameP)).setText("Ravi D. Desai");
        // The finally block switches failures off even when the wait fails, so later tests reach a
        // working server.
        serverFails(true);
        try {
            d.findViewById(R.id.btnEdtNxt).performClick();
            waitFor(() -> a.getString(R.string.msgProblemWithRequest).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            serverFails(false);
        }
        // A failed save leaves the old name on screen.
        assertEquals("Ravi Desai", text(a, R.id.tvUserName));
    }

    @Test
    public void profileEditDoesNotPrefillTheEmailPlaceholder() {
        signedIn(1003, "Ravi Desai", "9000000003");
        // The screen's reply handler is then called directly with a profile that has no email.
        ProfileActivity a = start(ProfileActivity.class);
        // a profile reply without an email shows the placeholder
        a.onApiResponse(null, Response.<Object>success(new Gson().fromJson(
                "{\"ResponseCode\":200,\"profile\":{\"FullName\":\"Ravi Desai\",\"MobileNo\":\"9000000003\"},\"progress\":[]}", ViewProfileResponse.class)), 1022);
        assertEquals("Enter Email", text(a, R.id.tvEmailId));
        click(a, R.id.ivEditPro);
        // The edit dialog's email field stays empty and does not hold the placeholder text.
        assertEquals("", text(ShadowDialog.getLatestDialog(), R.id.edtEmailIdP));
    }

    @Test
    public void logoutAndAccountDeletionClearTheWholeTask() {
        JsonObject saved = user(1005).deepCopy();
        signedIn(1005, "Nisha Joshi", "9000000005");
        Activity s = start(SettingsActivity.class);
        click(s, R.id.llSignOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming sign-out starts the next screen with FLAG_ACTIVITY_CLEAR_TASK, so no earlier
        // screen stays on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Signs in again before testing deletion from the same settings screen.
        signedIn(1005, "Nisha Joshi", "9000000005");
        click(s, R.id.llDeleteAccount);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Your account has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper by two seconds, so work posted within that time, such as the
        // move to the splash screen, runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent splash = next();
        // Restored before the assertions, so a failing one cannot leave the account deleted.
        restore(user(1005), saved);
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    static void signedIn(int id, String name, String mobile) {
        PrefHelper.setInt(AppConstant.USER_ID, id);
        // The encrypted id is the Base64 of "uid:" followed by the id.
        PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, Base64.getEncoder().encodeToString(("uid:" + id).getBytes()));
        PrefHelper.setString(AppConstant.FULL_NAME, name);
        PrefHelper.setString(AppConstant.MOBILE_NO, mobile);
    }
}
