/*
 * Walks the screens of the tndn.app.nyam package under Robolectric, with StubServer started once.
 * Each screen is built, and then the test waits for its list, image or popup to show data or
 * checks what a tap does. Views are looked up by tndn.app.chn R ids. The screens run one after
 * another inside a single test, so a failure stops every later check.
 */
package tndn.app.chn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tndn.app.nyam.BuyCouponActivity;
import tndn.app.nyam.MagazineThemeActivity;
import tndn.app.nyam.MyPayListActivity;
import tndn.app.nyam.ResDetailActivity;
import tndn.app.nyam.TDMagazineActivity;
import tndn.app.nyam.TDMagazineDetailActivity;
import tndn.app.nyam.TDTalkActivity;
import tndn.app.nyam.TranslateActivity;
import tndn.app.nyam.alipay.SuccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tndn.app.nyam copy of the screens opens and shows its data through the chn services.
 */
@RunWith(RobolectricTestRunner.class)
public class NyamScreensTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void everyNyamScreenOpens() throws Exception {
        StubServer.awaitRate();
        // The nyam BuyCouponActivity has its own static pos, which is reset so the screen starts
        // on the first coupon.
        BuyCouponActivity.pos = 0;
        BuyCouponActivity buy = Robolectric.buildActivity(BuyCouponActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://buyCoupon?idx=84"))).setup().get();
        final ListView coupons = (ListView) buy.findViewById(R.id.coupon_course_listview);
        StubServer.until(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 2);
        buy.findViewById(R.id.coupon_price_plus_adult).performClick();
        // One adult on site 84's first coupon totals 4,000 KRW.
        assertEquals("4,000", PurchaseTest.text(buy.getWindow().getDecorView(), R.id.coupon_total_kor));

        MagazineThemeActivity theme = Robolectric.buildActivity(MagazineThemeActivity.class).setup().get();
        final ListView entries = (ListView) theme.findViewById(R.id.magazine_theme_listview);
        // The theme list counts as loaded once its adapter holds 16 entries.
        StubServer.until(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 16);

        // The shop is chosen by the int extra IDX, 6977 here, not by a link.
        ResDetailActivity shop = Robolectric.buildActivity(ResDetailActivity.class, new Intent().putExtra("IDX", 6977)).setup().get();
        final ListView menu = (ListView) shop.findViewById(R.id.res_menu_listview);
        StubServer.until(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 2);

        MyPayListActivity pay = Robolectric.buildActivity(MyPayListActivity.class).setup().get();
        // Group 1 of the payment list is expanded as soon as the screen is set up, with no click.
        assertTrue(((ExpandableListView) pay.findViewById(R.id.mypay_expandlistview)).isGroupExpanded(1));

        TDMagazineActivity magazine = Robolectric.buildActivity(TDMagazineActivity.class).setup().get();
        magazine.findViewById(R.id.magazine_main10).performClick();
        // The intent started by the tenth magazine button is reused to build the detail screen,
        // which then shows the tenth list image.
        Intent page = shadowOf(magazine).getNextStartedActivity();
        TDMagazineDetailActivity detail = Robolectric.buildActivity(TDMagazineDetailActivity.class, page).setup().get();
        assertEquals(R.mipmap.magazine_list10, shadowOf(((ImageView) detail.findViewById(R.id.magazine_list)).getDrawable()).getCreatedFromResId());

        TDTalkActivity talk = Robolectric.buildActivity(TDTalkActivity.class).setup().get();
        final NetworkImageView qr = (NetworkImageView) talk.findViewById(R.id.travel_talk_qr);
        // The QR code arrives through the image loader, so the wait ends once the NetworkImageView
        // has a drawable.
        StubServer.until(() -> qr.getDrawable() != null);

        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        translate.findViewById(R.id.translate_go).performClick();
        assertEquals(View.VISIBLE, translate.findViewById(R.id.translate_popup).getVisibility());

        // price_chn is shown behind an "RMB " prefix.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, new Intent().putExtra("name", "一日游套票").putExtra("price_chn", "4.97")).setup().get();
        assertEquals("RMB 4.97", PurchaseTest.text(success.getWindow().getDecorView(), R.id.success_owner_price));
    }
}
