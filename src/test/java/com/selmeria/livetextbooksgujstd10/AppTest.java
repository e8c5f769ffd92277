package com.selmeria.livetextbooksgujstd10;

import android.app.Application;
import android.os.Looper;

import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The base of every test: the backend stand-in is started (once per JVM) and server.url points at it
 * before the app's classes load; waitFor idles the main looper while other threads answer.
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
}
