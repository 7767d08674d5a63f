/*
 * Checks services the screens call, under Robolectric, with StubServer started once for the class.
 * The checks cover the query tail UserLog appends, the KRW and CNY price forms and AppController's
 * once-a-day rate fetch. They also check that a coupon screen opened offline stays open without
 * listing anything.
 */
package tndn.app.chn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import tndn.app.chn.helper.MakePaymentPrice;
import tndn.app.chn.helper.MakePricePretty;
import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.PreferenceManager;
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.manager.UserLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app services the screens rest on: the user log query, the price forms, the daily rate and
 * the offline check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static PreferenceManager pref() {
        return PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userLogContinuesTheQueryWithTheUserValues() {
        Context app = RuntimeEnvironment.getApplication();
        // Uri.encode escapes the space, "&" and "=", so "a&b=c" comes back whole instead of
        // splitting into another parameter.
        pref().setUseris("u 1");
        pref().setUserfrom("wechat");
        pref().setUsercode("a&b=c");
        // The site coupon URL already ends in a query holding idx, so the appended tail continues
        // it and all five parameters parse.
        Uri url = Uri.parse(new TDUrls().getSiteCouponURL(7) + new UserLog().getLog(app));
        assertEquals("7", url.getQueryParameter("idx"));
        assertEquals("u 1", url.getQueryParameter("useris"));
        assertEquals("wechat", url.getQueryParameter("userfrom"));
        assertEquals("3", url.getQueryParameter("os"));
        assertEquals("a&b=c", url.getQueryParameter("usercode"));
    }

    @Test
    public void pricesShowKrwWithSeparatorsAndCnyFromTheStoredRate() {
        Context app = RuntimeEnvironment.getApplication();
        pref().setPrefCurr("190.0");
        // The true flag gives the separated KRW form; false gives the "RMB " form built from the
        // stored rate.
        assertEquals("1,234,000", new MakePricePretty().makePricePretty(app, "1234000", true));
        // 28000 * 0.99 / (190 - 2) / 0.97 = 152.0069..., the amount that is paid.
        assertEquals(new MakePaymentPrice().makePaymentPrice("28000", app, 190.0), "152.01");
        assertEquals("RMB 152.01", new MakePricePretty().makePricePretty(app, "28000", false));
    }

    @Test
    public void rateIsFetchedOnlyWhenNotYetFetchedToday() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        pref().setPrefCurr("1");
        pref().setCurrDate(today);
        // Today's date is already stored, so getCurrency returns before enqueueing anything and
        // the rate stays "1".
        app.onCreate();
        // A stand-in answer would have arrived well within this half second.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("1", pref().getPrefCurr());

        // An old date makes onCreate fetch again. The wait ends once the response handler has
        // written today's date, and the rate it wrote just before that reads "190.0".
        pref().setCurrDate("2000-01-01");
        app.onCreate();
        StubServer.until(() -> today.equals(pref().getCurrDate()));
        assertEquals("190.0", pref().getPrefCurr());
    }

    @Test
    public void offlineScreensSendNothingAndSaySo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes IsOnline report offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // pos is static and outlives earlier screens, so it is reset before this one opens.
        BuyCouponActivity.pos = 0;
        BuyCouponActivity buy = Robolectric.buildActivity(BuyCouponActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://buyCoupon?idx=2"))).setup().get();
        assertEquals("Internet Access Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        // Nothing was loaded, so no adapter was ever set on the coupon list.
        assertEquals(null, ((ListView) buy.findViewById(R.id.coupon_course_listview)).getAdapter());
    }
}
