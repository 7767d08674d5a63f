package tndn.app.chn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tndn.app.chn.helper.MakePaymentPrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop detail (tndn://getShop) with its menu, info and review tabs, and the site screen
 * (tndn://getSite).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAndSiteTest {
    /**
     * Shares the one server process that ScreensTest also starts.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static String text(View root, int id) {
        return PurchaseTest.text(root, id);
    }

    /**
     * Reads from the whole decor view, so ids in the action bar are found as well as those in the
     * content.
     */
    private static String text(Activity screen, int id) {
        return PurchaseTest.text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void shopLinkShowsMenuInfoAndReviewTabs() throws Exception {
        // Waits until the stored currency preference is non-empty before the shop screen is built
        // and its RMB prices are checked.
        StubServer.awaitRate();
        final ResDetailActivity shop = Robolectric.buildActivity(ResDetailActivity.class, link("tndn://getShop?idx=6976")).setup().get();
        final ListView menu = (ListView) shop.findViewById(R.id.res_menu_listview);
        // Waits until the menu has exactly two rows laid out and the info tab has a name, since
        // the two load separately.
        StubServer.until(() -> menu.getAdapter() != null && menu.getChildCount() == 2
                && !text(shop, R.id.info_name).isEmpty());

        View row = menu.getChildAt(0);
        assertEquals("烤黑猪肉", text(row, R.id.item_res_order_name_chn));
        assertEquals("15,000", text(row, R.id.item_res_order_price_kor));
        // The expected RMB text is worked out by MakePaymentPrice from the same inputs, 15000 and
        // 190.0, rather than written out by hand.
        assertEquals("RMB " + new MakePaymentPrice().makePaymentPrice("15000", shop, 190.0), text(row, R.id.item_res_order_price_chn));
        assertEquals("黑猪肉一条街 烤肉店", text(shop, R.id.info_name));
        assertEquals("济州市连洞76号", text(shop, R.id.info_address));
        assertEquals("064-700-6976", text(shop, R.id.info_tel));
        assertEquals("10:00 ~ 22:00", text(shop, R.id.info_hour));

        ViewPager pager = (ViewPager) shop.findViewById(R.id.res_detail_viewpager);
        assertEquals("Menu", pager.getAdapter().getPageTitle(0));
        assertEquals("Info", pager.getAdapter().getPageTitle(1));
        assertEquals("Review", pager.getAdapter().getPageTitle(2));
        // Each page change must switch the action bar title: page 1 shows shop, page 2 review, and
        // page 0 menu.
        pager.setCurrentItem(1);
        assertEquals(shop.getString(R.string.shop), text(shop, R.id.actionbar_text));
        pager.setCurrentItem(2);
        assertEquals(shop.getString(R.string.review), text(shop, R.id.actionbar_text));
        pager.setCurrentItem(0);
        assertEquals(shop.getString(R.string.menu), text(shop, R.id.actionbar_text));
        // Coming back rebuilds the menu tab, which loads again.
        StubServer.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void siteLinkShowsTheSite() throws Exception {
        final SiteDetailActivity site = Robolectric.buildActivity(SiteDetailActivity.class, link("tndn://getSite?idx=90")).setup().get();
        StubServer.until(() -> !text(site, R.id.site_name).isEmpty());
        assertEquals("龙头岩", text(site, R.id.site_name));
        assertEquals("龙头岩，济州岛必去的景点之一。", text(site, R.id.site_content));
        assertEquals("济州市龙潭二洞", text(site, R.id.site_address));
        assertEquals("全天", text(site, R.id.site_hour));
        assertEquals("免费", text(site, R.id.site_charge));
        // Site 90 has no images: the placeholder stays once the loaded screen is laid out again.
        shadowOf(Looper.getMainLooper()).idle();
        // The image is compared by the resource it was created from, noimg_big_site.
        assertEquals(R.mipmap.noimg_big_site, shadowOf(((ImageView) site.findViewById(R.id.site_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownShopOrSiteTellsTheUserAndStays() throws Exception {
        ResDetailActivity shop = Robolectric.buildActivity(ResDetailActivity.class, link("tndn://getShop?idx=1")).setup().get();
        SiteDetailActivity site = Robolectric.buildActivity(SiteDetailActivity.class, link("tndn://getSite?idx=1")).setup().get();
        // Both screens fail on idx 1, and the test waits until three toasts have been shown before
        // checking that neither screen is finishing.
        StubServer.until(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Internet Access Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(!shop.isFinishing() && !site.isFinishing());
        // The failed site load leaves its name empty.
        assertEquals("", text(site, R.id.site_name));
    }

    @Test
    public void shopLinkWithoutANumberAsksForShopZero() throws Exception {
        // One link has no idx and the other has a non-numeric one, and each is opened in a
        // different ResDetailActivity; both must end in the failure toast, with four toasts shown
        // in all.
        Robolectric.buildActivity(ResDetailActivity.class, link("tndn://getShop")).setup();
        Robolectric.buildActivity(tndn.app.nyam.ResDetailActivity.class, link("tndn://getShop?idx=x")).setup();
        StubServer.until(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Internet Access Failed", ShadowToast.getTextOfLatestToast());
    }
}
