/*
 * Drives the package purchase and donation screens and checks both what they show and what lands
 * in the server's JSON lists payments and userPackages. PaymentSwitch.paid decides whether a
 * checkout succeeds. A paid checkout adds a version-2 online purchase of package 501 for user
 * 1001, which unpaid removes after every test while also turning the switch off again. Each read
 * or edit of server().data() holds the server object's lock. payment, checkout and promo lead a
 * test through the screens in the order a user would.
 */
package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.PaymentSwitch;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.DonatePaymentActivity;
import com.selmeria.livetextbooksgujstd10.activities.PaymentActivity;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.PackagesListReq;
import com.selmeria.livetextbooksgujstd10.models.PackagesListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Buying a package and donating, from their starters, against the backend and Razorpay stand-ins. */
public class PaymentTest extends AppTest {

    @After
    public void unpaid() {
        // Turned off after each test so the next one starts unpaid, which the failing-checkout and
        // failing-donation steps rely on.
        PaymentSwitch.paid(false);
        synchronized (server()) {
            JsonArray ups = server().data().getAsJsonArray("userPackages");
            // Walks backwards so that removing index i does not shift the entries still to be
            // checked; with five entries, removing index 3 leaves 0 to 2 in place.
            for (int i = ups.size() - 1; i >= 0; i--) {
                // Only rows matching online(..., 2) go, so any other purchases in the data survive
                // between tests.
                if (online(ups.get(i).getAsJsonObject(), 2)) ups.remove(i);
            }
        }
    }

    @Test
    public void packagesOfStandardInThreeListsPurchasedOneNotForSale() {
        Dash2Activity home = home(1001, "7");
        click(home, R.id.tvClickForActivate);
        // The payment screen is built from the intent the activate link started, taken through
        // next().
        Activity pay = Robolectric.buildActivity(PaymentActivity.class, next()).setup().get();
        RecyclerView rv = pay.findViewById(R.id.rvPackages);
        // Each tab lists one package card once loaded.
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("Std 10", text(pay, R.id.tvStdName));
        View card = rv.getChildAt(0);
        assertEquals("Std 10 Complete", text(card, R.id.tvPackageName));
        ViewGroup rows = card.findViewById(R.id.llMonthlyPackage);
        assertEquals(2, rows.getChildCount());
        assertEquals("₹ 800.0", text(rows.getChildAt(0), R.id.tvPackagePrice));
        assertEquals("₹ 1000.0", text(rows.getChildAt(0), R.id.tvOldPrice));
        assertEquals("365 Days Access", text(rows.getChildAt(0), R.id.tvAccessDays));
        // The 365-day row is marked as already bought for this user, the 180-day row below it is
        // not.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tvAlreadyPurchased).getVisibility());
        assertEquals("₹ 500.0", text(rows.getChildAt(1), R.id.tvPackagePrice));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tvAlreadyPurchased).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        // Tapping the bought row must open nothing: the latest dialog is still the same object
        // afterwards.
        rows.getChildAt(0).findViewById(R.id.llBuy).performClick();
        idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        ViewGroup toggle = pay.findViewById(R.id.tsMediaType);
        String[] names = {"Std 10 Maths Notebook", "Std 10 Science Combo", "Std 10 Complete"};
        // Tab positions in the order visited, paired with names; ending on tab 0 checks that
        // switching back restores the first list.
        int[] positions = {1, 2, 0};
        for (int i = 0; i < positions.length; i++) {
            toggle.getChildAt(positions[i]).performClick();
            idle();
            // The same RecyclerView is reused across tabs, so each switch waits for it to hold a
            // card again.
            waitFor(() -> rv.getChildCount() == 1);
            assertEquals(names[i], text(rv.getChildAt(0), R.id.tvPackageName));
        }
    }

    @Test
    public void packagesListOfStandardSerializes() throws Exception {
        PackagesListReq req = new PackagesListReq();
        req.setAndroid("13");
        req.setUserId("1001");
        req.setStdId("41");
        // Calls the API synchronously; body() and get(0) assume a non-empty reply, otherwise the
        // test fails with an exception.
        PackagesListRes res = RestClient.getApiClient().getPackagesList(req).execute().body().get(0);
        assertFalse(res.geteLearnPackages().get(0).getPackageList().isEmpty());
        // Writing fails with NotSerializableException if any object reachable from res is not
        // Serializable; the bytes are discarded, so only the absence of an exception is tested.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(res);
    }

    @Test
    public void checkoutWithPromoCodeUnpaidGrantsNothing() {
        Activity pay = payment();
        Dialog checkout = checkout(pay);
        assertEquals("Std 10 Complete", text(checkout, R.id.tvPackgeName));
        // The 180-day version is priced 500.
        assertEquals("500.00/-", text(checkout, R.id.tvTotalAmount));
        checkout.findViewById(R.id.tvApply).performClick();
        // Apply with an empty field shows this prompt at once, without waiting for any reply.
        assertEquals("Please enter Referral Code", text(checkout, R.id.tvApplied));
        promo(checkout, "OLD5");
        waitFor(() -> text(checkout, R.id.tvApplied).equals("This promo code has expired"));
        promo(checkout, "STD10OFF");
        // A valid code gives 100 off: 500.00 minus 100.00 leaves 400.00.
        waitFor(() -> text(checkout, R.id.tvDiscount).equals("100.00/-"));
        assertEquals("400.00/-", text(checkout, R.id.tvTotalAmount));
        assertTrue(((PaymentActivity) pay).isPromoCodeApplied);

        // Counted before paying, so an unpaid checkout must leave the payments list the same size.
        int payments = count("payments");
        checkout.findViewById(R.id.btnMakePayment).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed: "));
        assertEquals(payments, count("payments"));
        assertFalse(granted(2));
        // The default 0 comes back, so no expiry was saved.
        assertEquals(0, PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0));
        assertNull(next());
    }

    @Test
    public void paidCheckoutIsPostedActivatedAndHomeOpens() {
        // Turned off again by unpaid after the test.
        PaymentSwitch.paid(true);
        Activity pay = payment();
        checkout(pay).findViewById(R.id.btnMakePayment).performClick();
        waitFor(() -> granted(2));
        // The activation flag is waited for on its own, as it may be saved after the grant reaches
        // the server.
        waitFor(() -> PrefHelper.getBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false));
        JsonObject posted = last("payments");
        // Posted amount is the full 500, as no promo code was applied here.
        assertEquals(500.0, posted.get("amount").getAsDouble(), 0);
        assertEquals("501", posted.get("PackageID").getAsString());
        assertTrue(posted.get("order_id").getAsString().startsWith("order_"));
        // Milliseconds left until the saved expiry divided by 86400000 per day, truncated; a
        // 180-day grant checked a moment later gives 179, and 178 to 180 leaves room either side.
        long days = (PrefHelper.getLong(AppConstant.ACTIVATED_EXPIRED_DATE_IN_MILLIS, 0) - System.currentTimeMillis()) / 86400000L;
        assertTrue(days >= 178 && days <= 180);
        assertEquals(Dash2Activity.class.getName(), next().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void donationReadsAmountUnpaidFailsPaidIsPosted() {
        Dash2Activity home = home(1001, "7");
        click(home, R.id.llDonate);
        // The starter intent is kept so the donation screen can be built a second time from it.
        Intent starter = next();
        Activity donate = Robolectric.buildActivity(DonatePaymentActivity.class, starter).setup().get();
        ((EditText) donate.findViewById(R.id.edtAmount)).setText("250");
        int payments = count("payments");
        click(donate, R.id.btnPayNow);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed: "));
        // A failed donation posts nothing to payments.
        assertEquals(payments, count("payments"));

        PaymentSwitch.paid(true);
        // A fresh screen from the same starter, now with payment switched on.
        Activity again = Robolectric.buildActivity(DonatePaymentActivity.class, starter).setup().get();
        ((EditText) again.findViewById(R.id.edtAmount)).setText("250");
        click(again, R.id.btnPayNow);
        waitFor(() -> count("payments") == payments + 1);
        JsonObject posted = last("payments");
        assertEquals(250.0, posted.get("amount").getAsDouble(), 0);
        // The payment's own record holds 250 as 25000, one hundred times the amount, the smallest
        // currency unit.
        assertEquals(25000, PaymentSwitch.payment(posted.get("id").getAsString()).optInt("amount"));
        waitFor(() -> again.isFinishing());
        assertEquals(Dash2Activity.class.getName(), next().getComponent().getClassName());
    }

    /** The payment screen as the home screen's activate link starts it, packages listed. */
    private static Activity payment() {
        // Signs in directly instead of going through the home screen.
        signIn(1001, "7");
        Activity pay = start(PaymentActivity.class);
        RecyclerView rv = pay.findViewById(R.id.rvPackages);
        waitFor(() -> rv.getChildCount() == 1);
        return pay;
    }

    /** Taps the 180-day version of the first package. */
    private static Dialog checkout(Activity pay) {
        ViewGroup rows = ((RecyclerView) pay.findViewById(R.id.rvPackages)).getChildAt(0).findViewById(R.id.llMonthlyPackage);
        // Row 1 is the 180-day version; row 0 is already bought and would open no dialog.
        rows.getChildAt(1).findViewById(R.id.llBuy).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void promo(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.etPromoCode)).setText(code);
        d.findViewById(R.id.tvApply).performClick();
        idle();
    }

    /**
     * Size of the named list in the server data, read under the server's lock.
     */
    private static int count(String list) {
        synchronized (server()) {
            return server().data().getAsJsonArray(list).size();
        }
    }

    private static JsonObject last(String list) {
        synchronized (server()) {
            JsonArray a = server().data().getAsJsonArray(list);
            // Takes the newest entry; an empty list throws, so callers use it only after a payment
            // was posted.
            return a.get(a.size() - 1).getAsJsonObject();
        }
    }

    /** Whether user 1001 now holds the given version of package 501, bought online. */
    private static boolean granted(int version) {
        synchronized (server()) {
            for (JsonElement e : server().data().getAsJsonArray("userPackages")) {
                if (online(e.getAsJsonObject(), version)) return true;
            }
            return false;
        }
    }

    /**
     * IsOnlinePurchased is checked with has first, so a row without it counts as not bought online
     * rather than failing on a missing value.
     */
    private static boolean online(JsonObject q, int version) {
        return q.get("UserId").getAsInt() == 1001 && q.get("PackageID").getAsInt() == 501 && q.get("Version").getAsInt() == version
                && q.has("IsOnlinePurchased") && q.get("IsOnlinePurchased").getAsBoolean();
    }
}
