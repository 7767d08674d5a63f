/*
 * Runs a purchase through BuyCouponActivity with Alipay's PayTask.pay shadowed to return PAID: one
 * adult on site 2's first coupon, then the pay button. The test waits for the activity the screen
 * starts and checks its extras. It then waits for StubServer's last recorded line to be the
 * payment report and checks that the report carries the coupon, the logged-in id and the same CNY
 * price.
 */
package tndn.app.chn;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import tndn.app.chn.alipay.SuccessActivity;
import tndn.app.chn.helper.MakePaymentPrice;
import tndn.app.chn.manager.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A paid order: only here, among the tests, is the Alipay stand-in made to answer paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPurchaseTest.ShadowPaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
public class PaidPurchaseTest {

    /**
     * Robolectric calls this pay in place of the SDK's. instrumentedPackages lets it shadow
     * com.alipay.sdk classes, which are not Android framework classes.
     */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            return PayTask.PAID;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void paidOrderIsReportedAndOpensSuccess() throws Exception {
        StubServer.awaitRate();
        // A non-empty id counts as logged in, so the pay button goes on to payment instead of a
        // login prompt.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).setTndnid("tndn");
        BuyCouponActivity.pos = 0;
        final BuyCouponActivity buy = Robolectric.buildActivity(BuyCouponActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://buyCoupon?idx=2"))).setup().get();
        final ListView list = (ListView) buy.findViewById(R.id.coupon_course_listview);
        StubServer.until(() -> list.getAdapter() != null);
        buy.findViewById(R.id.coupon_price_plus_adult).performClick();
        buy.findViewById(R.id.coupon_pay_button).performClick();

        // A one-slot array lets the lambda keep the intent, since getNextStartedActivity hands
        // each intent out only once.
        final Intent[] started = new Intent[1];
        StubServer.until(() -> (started[0] = shadowOf(buy).getNextStartedActivity()) != null);
        // One adult costs 9000 KRW, and the expected CNY amount comes from the same helper at a
        // rate of 190.0.
        String priceChn = new MakePaymentPrice().makePaymentPrice("9000", buy, 190.0);
        assertEquals(SuccessActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(2, started[0].getIntExtra("IDX", 0));
        assertEquals("一日游套票", started[0].getStringExtra("name"));
        assertEquals(priceChn, started[0].getStringExtra("price_chn"));
        assertEquals("9000", started[0].getStringExtra("price_kor"));

        // The payment report can reach StubServer after the success screen has started, so it is
        // waited for separately.
        StubServer.until(() -> StubServer.lines().get(StubServer.lines().size() - 1).startsWith("paySuccess "));
        List<String> lines = StubServer.lines();
        String payment = lines.get(lines.size() - 1);
        assertTrue(payment, payment.contains("\"idx_coupon\": \"21\"") && payment.contains("\"tndn_id\": \"tndn\"")
                && payment.contains("\"priceChn\": \"" + priceChn + "\""));
    }
}
