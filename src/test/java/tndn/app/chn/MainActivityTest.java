/*
 * Opens MainActivity, checks its two pager page titles, then clicks each menu button and checks
 * which activity that click starts. The buttons and screens arrays are paired by index.
 */
package tndn.app.chn;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void showsTabsAndOpensEachScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        assertEquals("Cs", pager.getAdapter().getPageTitle(0));
        assertEquals("Mypage", pager.getAdapter().getPageTitle(1));

        int[] buttons = {R.id.main_magazine, R.id.main_theme, R.id.main_talk, R.id.main_translate, R.id.main_mypay};
        Class<?>[] screens = {TDMagazineActivity.class, MagazineThemeActivity.class, TDTalkActivity.class, TranslateActivity.class, MyPayListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // activity its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
