/*
 * Drives BuyCouponActivity and TDLoginActivity through their views under Robolectric, with
 * StubServer started once for the class and a fresh coupon screen for site 2 opened before each
 * test. Taps go through performClick. Server effects are read back from StubServer.lines, where
 * orders counts lines starting "orderSuccess ", and StubServer.until waits for asynchronous
 * answers. The static text helper is shared with the other test classes. The last test builds the
 * chn SuccessActivity on its own from intent extras.
 */
package tndn.app.chn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import tndn.app.chn.alipay.SuccessActivity;
import tndn.app.chn.helper.MakePaymentPrice;
import tndn.app.chn.manager.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupon purchase through the real screens against the backend stand-in: coupons, counts,
 * totals, the order, login and the unpaid answer; then the success screen's keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Rebuilt in openCouponsOfSiteTwo before every test, so counts chosen in one test do not reach
     * the next.
     */
    private BuyCouponActivity buy;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void openCouponsOfSiteTwo() throws Exception {
        StubServer.awaitRate();
        // pos is static and outlives screens; setting it to 0 makes the screen start on the first
        // coupon, which the checks below expect.
        BuyCouponActivity.pos = 0;
        buy = Robolectric.buildActivity(BuyCouponActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://buyCoupon?idx=2"))).setup().get();
        final ListView list = (ListView) buy.findViewById(R.id.coupon_course_listview);
        // An adapter on the list means site 2's coupons have loaded.
        StubServer.until(() -> list.getAdapter() != null);
    }

    static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(buy.getWindow().getDecorView(), id);
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            buy.findViewById(id).performClick();
        }
    }

    /**
     * Tests compare this count before and after a tap to tell whether an order was sent.
     */
    private int orders() throws Exception {
        int n = 0;
        for (String line : StubServer.lines()) {
            n += line.startsWith("orderSuccess ") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void showsCouponsAndTotalsTheChosenCounts() {
        ListView list = (ListView) buy.findViewById(R.id.coupon_course_listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("一日游套票", text(list.getAdapter().getView(0, null, list), R.id.coupon_course_chn));
        assertEquals("10000", text(R.id.coupon_price_before_adult));
        // The discounted adult price is 9000, which is 10% off 10000.
        assertEquals("9000(10%)", text(R.id.coupon_price_after_adult));
        assertEquals("需提前一天预约", text(R.id.coupon_oops));

        tap(R.id.coupon_price_plus_adult, 2);
        tap(R.id.coupon_price_plus_youth, 1);
        assertEquals("2", text(R.id.coupon_price_count_adult));
        // Two adults at 9000 plus one youth make 25,200, which puts the youth price at 7200; one
        // adult fewer leaves 9000 + 7200 = 16,200.
        assertEquals("25,200", text(R.id.coupon_total_kor));
        // The CNY total is the KRW total passed through makePaymentPrice at a rate of 190.0.
        assertEquals("RMB " + new MakePaymentPrice().makePaymentPrice("25200", buy, 190.0), text(R.id.coupon_total_chn));
        tap(R.id.coupon_price_minus_adult, 1);
        assertEquals("16,200", text(R.id.coupon_total_kor));

        // Counts stop at 30 and at 0.
        tap(R.id.coupon_price_plus_kid, 31);
        assertEquals("30", text(R.id.coupon_price_count_kid));
        tap(R.id.coupon_price_minus_youth, 2);
        assertEquals("0", text(R.id.coupon_price_count_youth));

        // The second coupon has no kid price, so its kid buttons do nothing; each coupon keeps
        // its own counts.
        list.performItemClick(null, 1, 1);
        // The second coupon starts with its own zero counts.
        assertEquals("0", text(R.id.coupon_price_count_adult));
        tap(R.id.coupon_price_plus_kid, 1);
        assertEquals("0", text(R.id.coupon_price_count_kid));
        list.performItemClick(null, 0, 0);
        assertEquals("1", text(R.id.coupon_price_count_adult));
        // Returning to the first coupon restores its earlier counts of one adult and 30 kids.
        assertEquals("30", text(R.id.coupon_price_count_kid));
    }

    /**
     * Both copies of the screen, chn and nyam, face the same checks.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(BuyCouponActivity.class, tndn.app.nyam.BuyCouponActivity.class);

    private static Activity open(Class<? extends Activity> screen, int idx) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://buyCoupon?idx=" + idx))).setup().get();
        // The latest dialog right after setup is taken and waited on until it is hidden. This
        // marks the end of loading even for a site whose list never gets an adapter.
        final AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        StubServer.until(() -> !wait.isShowing());
        return activity;
    }

    @Test
    public void anotherSiteStartsOnItsOnlyCouponWhoseMissingKidPriceIsNotOnSale() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            ((ListView) open(screen, 2).findViewById(R.id.coupon_course_listview)).performItemClick(null, 1, 1);
            Activity site = open(screen, 92);
            View root = site.getWindow().getDecorView();
            // Site 92's coupon lists 6000 before the discount. One adult totals 5,000, and the kid
            // tap leaves the kid count at 0 because no kid price is set.
            assertEquals("6000", text(root, R.id.coupon_price_before_adult));
            site.findViewById(R.id.coupon_price_plus_adult).performClick();
            site.findViewById(R.id.coupon_price_plus_kid).performClick();
            assertEquals("0", text(root, R.id.coupon_price_count_kid));
            assertEquals("5,000", text(root, R.id.coupon_total_kor));
        }
    }

    @Test
    public void siteWithoutCouponsShowsNone() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // Site 85 has no coupons, so its list never receives an adapter.
            assertNull(((ListView) open(screen, 85).findViewById(R.id.coupon_course_listview)).getAdapter());
        }
    }

    @Test
    public void zeroTotalSendsNoOrder() throws Exception {
        int before = orders();
        // Every count is still zero, so pay shows a toast and sends no order.
        buy.findViewById(R.id.coupon_pay_button).performClick();
        assertEquals("请选择购买优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders());
    }

    @Test
    public void loggedOutUserIsAskedToLogInAndLoginStoresTheId() throws Exception {
        // An empty id counts as logged out.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setTndnid("");
        tap(R.id.coupon_price_plus_adult, 1);
        int before = orders();
        buy.findViewById(R.id.coupon_pay_button).performClick();
        // The order request goes out before the login check. The wait ends when the progress
        // dialog has given way to the login prompt, and by then one more order, with priceKor
        // 9000, is recorded.
        StubServer.until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(before + 1, orders());
        assertTrue(StubServer.lines().get(StubServer.lines().size() - 1).contains("\"priceKor\": \"9000\""));

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(buy.getString(R.string.plz_login), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button click is delivered through the main looper, so idling runs it before
        // the started login intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(buy).getNextStartedActivity();
        assertEquals(TDLoginActivity.class.getName(), login.getComponent().getClassName());
        // FROM tells the login screen that it was opened from the coupon screen.
        assertEquals("BUYCOUPON", login.getStringExtra("FROM"));

        final TDLoginActivity screen = Robolectric.buildActivity(TDLoginActivity.class, login).setup().get();
        TextView id = (TextView) screen.findViewById(R.id.login_id);
        TextView pw = (TextView) screen.findViewById(R.id.login_pw);
        screen.findViewById(R.id.login_button).performClick();
        // An empty id and password are rejected with the login_empty toast.
        assertEquals(screen.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());

        id.setText("tndn");
        pw.setText("wrong");
        screen.findViewById(R.id.login_button).performClick();
        // A wrong password gives the login_failed toast and leaves the login screen open.
        StubServer.until(() -> screen.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        pw.setText("1234");
        screen.findViewById(R.id.login_button).performClick();
        // The right password closes the login screen and stores the id in PreferenceManager.
        StubServer.until(screen::isFinishing);
        assertEquals("tndn", PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getTndnid());
    }

    @Test
    public void unpaidOrderTellsTheUserAndOpensNothing() throws Exception {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setTndnid("tndn");
        tap(R.id.coupon_price_plus_adult, 1);
        buy.findViewById(R.id.coupon_pay_button).performClick();
        // Without the paid shadow that PaidPurchaseTest installs, the payment answer is not paid,
        // so the screen shows the failure toast and starts no activity.
        StubServer.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void successKeypadLightsIndicatorsAndDeletes() {
        // The success screen is built straight from the extras it reads: IDX, name, price_chn and
        // price_kor.
        Intent intent = new Intent().putExtra("IDX", 2).putExtra("name", "一日游套票").putExtra("price_chn", "49.74").putExtra("price_kor", "9000");
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        View root = success.getWindow().getDecorView();
        assertEquals("一日游套票", text(root, R.id.success_owner_name));
        assertEquals("RMB 49.74", text(root, R.id.success_owner_price));

        View key = success.findViewById(R.id.success_owner_pw01);
        // The touch point (1, 1) falls inside the key. Pressing shows its indicator image, and
        // releasing makes the image invisible again rather than gone.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, success.findViewById(R.id.success_owner_image01).getVisibility());
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.INVISIBLE, success.findViewById(R.id.success_owner_image01).getVisibility());
        // The key's selected state is applied through the main looper, so it shows only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(success.findViewById(R.id.keypad01).isSelected());

        success.findViewById(R.id.success_owner_pw02).performClick();
        success.findViewById(R.id.success_owner_pw03).performClick();
        assertTrue(success.findViewById(R.id.keypad03).isSelected());
        assertFalse(success.findViewById(R.id.keypad04).isSelected());
        // Delete clears the last filled indicator, 03, and leaves 02 selected.
        success.findViewById(R.id.tv_keypad_del).performClick();
        assertFalse(success.findViewById(R.id.keypad03).isSelected());
        assertTrue(success.findViewById(R.id.keypad02).isSelected());

        success.findViewById(R.id.success_owner_call).performClick();
        // The call button starts a dial intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(success).getNextStartedActivity().getAction());
    }
}
