package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of every test: the backend stand-in is started (once per JVM) and server.url points at it
 * before the app's classes load; waitFor idles the main looper while other threads answer. Below are the
 * steps a user takes (start the app, tap, type) and the lookups in the stand-in's store that the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** This test's application (each test gets a new one; a static taken once would keep the first test's). */
    public static Application app;

    @Before
    public void currentApp() {
        app = RuntimeEnvironment.getApplication();
    }

    @BeforeClass
    public static void startServer() {
        // As on a device, so that Retrofit hands its answers to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        server();
    }

    public static BackendServer server() {
        return BackendServer.shared();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds; fails on timeout. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves what sign-in and the standard choice save for a user (the seeded school is "7"), standard 41 (Gujarati Std 10). */
    public static void signIn(int userId, String schoolId) {
        PrefHelper.setInt(AppConstant.USER_ID, userId);
        PrefHelper.setString(AppConstant.SCHOOL_ID, schoolId);
        PrefHelper.setBoolean(AppConstant.IS_MEDIUM_SELECTED, true);
        PrefHelper.setInt(AppConstant.MEDIUM_ID, 2);
        PrefHelper.setInt(AppConstant.STD_BMS_ID, 41);
        PrefHelper.setInt(AppConstant.BMS_ID, 41);
        PrefHelper.setString(AppConstant.SELECTED_STANDARD_SEMESTER, "Std 10");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher's route as a user starts the app: the manifest's launcher, its 2 s splash, then the screen it starts. */
    static Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            shadowOf(app).clearNextStartedActivities();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the user in as sign-in would and follows the launcher's route to the home screen. */
    static Dash2Activity home(int userId, String schoolId) {
        signIn(userId, schoolId);
        PrefHelper.setString(AppConstant.USER_ID_ENCRYPTED, Base64.getEncoder().encodeToString(("uid:" + userId).getBytes()));
        Activity home = launch();
        assertEquals(Dash2Activity.class, home.getClass());
        return (Dash2Activity) home;
    }

    /** A screen started directly, with extras given as name, value pairs (String or Integer values). */
    static <T extends Activity> T start(Class<T> c, Object... extras) {
        Intent i = new Intent(app, c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    static Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Builds the screen the last click started, or fails when none. */
    static <T extends Activity> T next(Class<T> expected) {
        Intent i = next();
        assertNotNull("nothing started", i);
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, i).setup().get();
        idle();
        return a;
    }

    /** Row i of a list, laid out tall enough to hold every row. */
    static View row(RecyclerView rv, int i) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps view id inside v (v itself for 0), after dropping screens started before. */
    static void click(View v, int id) {
        while (next() != null) ;
        (id == 0 ? v : v.findViewById(id)).performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id), 0);
    }

    /** Taps view id of row i of a list and builds the screen it starts. */
    static <T extends Activity> T tap(Activity a, int list, int i, int id, Class<T> next) {
        click(row(a.findViewById(list), i), id);
        return next(next);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        idle();
    }

    /** Picks item i of a spinner, as a tap in its drop-down (which leaves the chosen item out) does. */
    static void pick(Activity a, int id, int i) {
        MaterialSpinner s = a.findViewById(id);
        waitFor(() -> s.getItems() != null && s.getItems().size() > i);
        s.getListView().performItemClick(null, i < s.getSelectedIndex() ? i : i - 1, 0);
        idle();
    }

    /** Enters a referral code and taps redeem; waits for the loader of the app's request to close. */
    static void redeem(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.etReferralCode)).setText(code);
        d.findViewById(R.id.btnRedeemNow).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> loader == d || !loader.isShowing());
    }

    static JsonObject user(int id) {
        return find("users", "iClassUserId", id);
    }

    static JsonObject find(String list, String key, Object value) {
        return find(list, key, value, false);
    }

    /** The store's entry of a list whose key holds the value, or null; removed from the store when asked. */
    static JsonObject find(String list, String key, Object value, boolean remove) {
        synchronized (server()) {
            for (JsonElement e : server().data().getAsJsonArray(list)) {
                if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                    if (remove) server().data().getAsJsonArray(list).remove(e);
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** While on, the stand-in answers every API request with HTTP 500 (its user list holds an entry it cannot read). */
    static void serverFails(boolean on) {
        synchronized (server()) {
            com.google.gson.JsonArray users = server().data().getAsJsonArray("users");
            if (on) users.add("unreadable");
            else users.remove(users.size() - 1);
        }
    }

    /** Puts a store entry back as it was saved. */
    static void restore(JsonObject o, JsonObject saved) {
        for (String key : new ArrayList<>(o.keySet())) o.remove(key);
        saved.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    }
}
