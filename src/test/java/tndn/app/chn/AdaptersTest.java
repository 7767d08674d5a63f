/*
 * Builds rows straight from the adapters' getView under Robolectric, with no ListView, and checks
 * the bound text, badge visibility and image resources. It also checks the names returned by both
 * BusType copies. Each row is inflated fresh, with a null convertView. The order row also depends
 * on the rate written to PreferenceManager before it is built.
 */
package tndn.app.chn;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import tndn.app.chn.adapter.MypageCouponAdapter;
import tndn.app.chn.adapter.ResOrderAdapter;
import tndn.app.chn.adapter.SiteCategoryAdapter;
import tndn.app.chn.data.MyCouponPayedData;
import tndn.app.chn.data.ResMenuData;
import tndn.app.chn.data.SiteCategoryData;
import tndn.app.chn.helper.BusType;
import tndn.app.chn.manager.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The row adapters that no screen uses yet bind a row from data; BusType names bus types.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Serves only as the parent argument passed to getView.
     */
    private final FrameLayout parent = new FrameLayout(app);

    @Test
    public void siteCategoryRowFallsBackToKoreanNameAndShowsBadges() {
        SiteCategoryData site = new SiteCategoryData();
        // A Chinese name holding the literal text "NULL" counts as missing, so the row shows the
        // Korean name instead.
        site.setChn_name("NULL");
        site.setKor_name("성산일출봉");
        site.setAddress("Seongsan");
        // A distance of "1.2" is shown as "1.2 km", while the second row's "0" gives an empty
        // distance text.
        site.setDistance("1.2");
        site.setChn_magazine_classify("自然");
        // A non-zero coupon index shows the coupon badge; the second row leaves it unset, and its
        // badge is gone.
        site.setIdx_coupon(5);
        SiteCategoryData plain = new SiteCategoryData();
        plain.setChn_name("牛岛");
        plain.setDistance("0");
        // An isbest of 1 shows the best badge, which the first row, left unset, hides.
        plain.setIsbest(1);

        SiteCategoryAdapter adapter = new SiteCategoryAdapter(app, new ArrayList<>(Arrays.asList(site, plain)));
        View row = adapter.getView(0, null, parent);
        // Laid out as a list lays out its rows: the placeholder must outlive the layout pass.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 480, row.getMeasuredHeight());
        assertEquals("성산일출봉", PurchaseTest.text(row, R.id.item_site_category_name));
        assertEquals("1.2 km", PurchaseTest.text(row, R.id.item_site_category_distance));
        assertEquals("自然", PurchaseTest.text(row, R.id.item_site_category_category));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_site_category_coupon).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_site_category_alipay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_site_category_best).getVisibility());
        // With no image URL set, the image view still holds the big site placeholder resource
        // after the layout pass.
        assertEquals(R.mipmap.noimg_big_site, shadowOf(((ImageView) row.findViewById(R.id.item_site_category_imageview)).getDrawable()).getCreatedFromResId());

        row = adapter.getView(1, null, parent);
        assertEquals("牛岛", PurchaseTest.text(row, R.id.item_site_category_name));
        assertEquals("", PurchaseTest.text(row, R.id.item_site_category_distance));
        assertEquals(View.GONE, row.findViewById(R.id.item_site_category_coupon).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_site_category_best).getVisibility());
    }

    @Test
    public void mypageCouponRowExpiresTwoMonthsAfterPurchaseAndMarksUsed() {
        // A coupon check of "1" marks the coupon used and "0" leaves it unused; the two rows are
        // told apart by the view button's image.
        MyCouponPayedData used = coupon("2016-12-31T10:20:30", "1");
        MyCouponPayedData unused = coupon("2017-03-05T00:00:00", "0");
        MypageCouponAdapter adapter = new MypageCouponAdapter(app, new ArrayList<>(Arrays.asList(used, unused)));

        View row = adapter.getView(0, null, parent);
        assertEquals("2016-12-31", PurchaseTest.text(row, R.id.item_mypage_coupon_bought_date));
        // Expiry is the purchase date plus two months, clamped to the month's end. 2016-12-31
        // would land on 2017-02-31, which does not exist, so the row shows 2017-02-28.
        assertEquals("~ 2017-02-28", PurchaseTest.text(row, R.id.item_mypage_coupon_end_date));
        // The adult label comes from the string resource, then a space, then the count.
        assertEquals(app.getString(R.string.buy_coupon_adult) + " 2", PurchaseTest.text(row, R.id.item_mypage_coupon_adult_count));
        assertEquals(R.mipmap.btn_mypage_coupon_view_used, shadowOf(((ImageView) row.findViewById(R.id.item_mypage_coupon_view)).getDrawable()).getCreatedFromResId());

        row = adapter.getView(1, null, parent);
        // No clamp is needed here, because 2017-03-05 plus two months is 2017-05-05.
        assertEquals("~ 2017-05-05", PurchaseTest.text(row, R.id.item_mypage_coupon_end_date));
        assertEquals(R.drawable.btn_mypage_coupon_view, shadowOf(((ImageView) row.findViewById(R.id.item_mypage_coupon_view)).getDrawable()).getCreatedFromResId());
    }

    private static MyCouponPayedData coupon(String date, String check) {
        MyCouponPayedData coupon = new MyCouponPayedData();
        coupon.setChn_name("日出峰门票");
        coupon.setKor_name("성산일출봉 입장권");
        coupon.setAdult_count("2");
        coupon.setYouth_count("0");
        coupon.setKid_count("1");
        coupon.setPurchase_date(date);
        coupon.setCoupon_check(check);
        return coupon;
    }

    @Test
    public void resOrderRowShowsBothPricesAndTheCount() {
        // The stored rate feeds the CNY column. At 190.0, a price of 28000 gives the same 152.01
        // that AppServicesTest checks for MakePricePretty.
        PreferenceManager.getInstance(app).setPrefCurr("190.0");
        ResMenuData menu = new ResMenuData();
        menu.setMenuCHNName("烤黑猪肉");
        menu.setMenuKORName("흑돼지 구이");
        menu.setMenuPrice("28000");
        menu.setCount(3);
        View row = new ResOrderAdapter(app, new ArrayList<>(Arrays.asList(menu))).getView(0, null, parent);
        assertEquals("흑돼지 구이", PurchaseTest.text(row, R.id.item_res_order_name_kor));
        // The KRW price gains thousands separators, so 28000 becomes 28,000.
        assertEquals("28,000", PurchaseTest.text(row, R.id.item_res_order_price_kor));
        assertEquals("RMB 152.01", PurchaseTest.text(row, R.id.item_res_order_price_chn));
        assertEquals("3", PurchaseTest.text(row, R.id.item_res_order_count));
    }

    @Test
    public void busTypesHaveNames() {
        assertEquals("General Bus", new BusType().outBusType(1));
        assertEquals("Outer_Bus_Daejeon Bus", new BusType().outBusType(10));
        assertEquals("Express_Trunk Bus", new BusType().outBusType(26));
        // Codes with no name, 7 here and 0 in the nyam copy, map to "Error".
        assertEquals("Error", new BusType().outBusType(7));
        assertEquals("Intercity_Jeju Bus", new tndn.app.nyam.helper.BusType().outBusType(21));
        assertEquals("Error", new tndn.app.nyam.helper.BusType().outBusType(0));
    }
}
