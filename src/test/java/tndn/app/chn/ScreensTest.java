/*
 * Drives each screen opened from MainActivity through Robolectric and checks what it shows and
 * what its taps start. Screens that load from the network are built first, and then
 * StubServer.until runs the main looper until the answer has arrived. Saved images are checked
 * through the shadow content resolver's insert statements, and messages through the latest toast.
 * Two tests point the shared "tndn.url" property elsewhere and restore it in a finally block,
 * because every other test relies on it.
 */
package tndn.app.chn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import tndn.app.chn.data.MagazineThemeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens MainActivity opens: magazine, travel talk, translate, theme list, my payments.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * StubServer.start returns at once if the server is already up, so each test class can call it
     * and all share one process.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Reads the display name from the newest insert on the application's content resolver, which
     * is the last image a screen saved; with no inserts, get(-1) throws.
     */
    private static String savedName() {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
    }

    @Test
    public void magazineTileOpensItsPage() {
        // Clicking tile 05 must start an intent whose "MAGAZINE" extra is 5; a missing extra reads
        // as the default 0 and fails the check.
        TDMagazineActivity index = Robolectric.buildActivity(TDMagazineActivity.class).setup().get();
        index.findViewById(R.id.magazine_main05).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(5, started.getIntExtra("MAGAZINE", 0));

        // The page is built from the captured intent itself, so its extra decides which image it
        // shows.
        TDMagazineDetailActivity page = Robolectric.buildActivity(TDMagazineDetailActivity.class, started).setup().get();
        ImageView image = (ImageView) page.findViewById(R.id.magazine_list);
        assertEquals(R.mipmap.magazine_list05, shadowOf(image.getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.actionbar_back_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void travelTalkShowsServerQrOpensPopupAndSaves() throws Exception {
        TDTalkActivity talk = Robolectric.buildActivity(TDTalkActivity.class).setup().get();
        final NetworkImageView qr = (NetworkImageView) talk.findViewById(R.id.travel_talk_qr);
        // The QR comes from the stub server, so the looper is run in 20 ms steps, for up to 10
        // seconds, until the image has a drawable.
        StubServer.until(() -> qr.getDrawable() != null);

        View popup = talk.findViewById(R.id.travel_popup);
        talk.findViewById(R.id.travel_go).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        popup.performClick();
        assertEquals(View.GONE, popup.getVisibility());

        qr.performLongClick();
        assertEquals("tndn-qr-openchat.png", savedName());
        assertEquals("Saved: tndn-qr-openchat.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void travelTalkWithoutDownloadTellsSaveFailed() {
        // The URL is moved to port 1 on the loopback, where no server is expected to answer, so
        // the QR never downloads; the finally block restores the stub server's URL even if setup
        // throws.
        String url = System.getProperty("tndn.url");
        System.setProperty("tndn.url", "http://127.0.0.1:1/");
        try {
            TDTalkActivity talk = Robolectric.buildActivity(TDTalkActivity.class).setup().get();
            talk.findViewById(R.id.travel_talk_qr).performLongClick();
        } finally {
            System.setProperty("tndn.url", url);
        }
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        // After the failed save the resolver must have no inserts at all.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void travelTalkOpensWithoutWaitingForASilentServer() throws Exception {
        String url = System.getProperty("tndn.url");
        // Port 0 binds a free port. The socket accepts connections, but nothing ever reads or
        // answers them, so requests to it hang rather than fail.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty("tndn.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        // The socket closes on its own thread after 20 seconds, long after both screens are built.
        Executors.newSingleThreadScheduledExecutor().schedule(() -> { silent.close(); return null; }, 20, TimeUnit.SECONDS);
        try {
            // Both TDTalkActivity classes, from this package and from tndn.app.nyam, must finish
            // setup within 8 seconds while the server stays silent.
            for (Class<? extends Activity> screen : Arrays.asList(TDTalkActivity.class, tndn.app.nyam.TDTalkActivity.class)) {
                long start = System.currentTimeMillis();
                Robolectric.buildActivity(screen).setup();
                assertTrue(System.currentTimeMillis() - start < 8000);
            }
        } finally {
            System.setProperty("tndn.url", url);
        }
    }

    @Test
    public void translateOpensPopupAndSavesBundledQr() {
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        View popup = translate.findViewById(R.id.translate_popup);
        translate.findViewById(R.id.translate_go).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        popup.performClick();
        assertEquals(View.GONE, popup.getVisibility());

        // No wait comes before this long click, so the image saved here doesn't come from the
        // network.
        translate.findViewById(R.id.translate_qr).performLongClick();
        assertEquals("tndn-qr-cs.png", savedName());
        assertEquals("Saved: tndn-qr-cs.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeOneFillsSixteenEntriesAndMoreOpensTheirLinks() throws Exception {
        MagazineThemeActivity theme = Robolectric.buildActivity(MagazineThemeActivity.class).setup().get();
        final ListView list = (ListView) theme.findViewById(R.id.magazine_theme_listview);
        // An adapter counts as loaded only once every entry has a non-zero idx.
        StubServer.until(() -> loaded(list.getAdapter()));
        assertEquals(16, list.getAdapter().getCount());
        MagazineThemeData first = (MagazineThemeData) list.getAdapter().getItem(0);
        assertEquals("城山日出峰，济州岛必去的景点之一。", first.getContent());

        // A site (84) opens the site link, a shop (6976) the shop link, through their "more".
        View row = list.getAdapter().getView(0, null, list);
        // A null convertView makes the adapter inflate a fresh row, so its texts come from item 0
        // alone.
        assertEquals(first.getContent(), ((TextView) row.findViewById(R.id.item_magazine_theme_content)).getText().toString());
        row.findViewById(R.id.item_magazine_theme_more).performClick();
        // The "more" link is read from the application's shadow rather than the activity's.
        assertEquals(Uri.parse("tndn://getSite?idx=84"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_magazine_theme_more).performClick();
        assertEquals(Uri.parse("tndn://getShop?idx=6976"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    /**
     * Returns false for a null adapter or for any entry whose idx is 0, and true for an adapter
     * with no entries.
     */
    private static boolean loaded(ListAdapter adapter) {
        if (adapter == null) {
            return false;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((MagazineThemeData) adapter.getItem(i)).getIdx() == 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void themeLinkWithoutANumberShowsThemeOne() throws Exception {
        // A non-numeric "theme" value still loads: the first entry matches theme one's.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://magazineTheme?theme=x"));
        final ListView list = (ListView) Robolectric.buildActivity(MagazineThemeActivity.class, link).setup().get().findViewById(R.id.magazine_theme_listview);
        StubServer.until(() -> loaded(list.getAdapter()));
        assertEquals("城山日出峰，济州岛必去的景点之一。", ((MagazineThemeData) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void unknownThemeShowsToastAndLoadsNothing() {
        // With theme 3 the screen shows the failure toast during setup and never sets an adapter
        // on the list.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tndn://magazineTheme?theme=3"));
        MagazineThemeActivity theme = Robolectric.buildActivity(MagazineThemeActivity.class, link).setup().get();
        assertEquals("Internet Access Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) theme.findViewById(R.id.magazine_theme_listview)).getAdapter());
    }

    @Test
    public void myPaymentsShowsEveryGroupOpen() {
        MyPayListActivity pay = Robolectric.buildActivity(MyPayListActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) pay.findViewById(R.id.mypay_expandlistview);
        // Both groups must already be expanded when the screen opens, and group 1 must hold ten
        // payments.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        assertEquals(10, list.getExpandableListAdapter().getChildrenCount(1));
    }
}
