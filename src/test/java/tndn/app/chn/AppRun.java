/*
 * Opens one screen under Robolectric and prints its visible text as an indented tree. run first
 * waits on StubServer.awaitRate. It then picks MainActivity, or the activity the manifest resolves
 * for the -Dlink intent, and gives pending responses about three seconds before print walks the
 * window from its decor view.
 */
package tndn.app.chn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the host's part only. It starts the backend stand-in, opens
 * MainActivity (or the tndn:// link given as -Dlink=...) under Robolectric, and prints the text
 * the screen shows once its data has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void run() throws Exception {
        StubServer.awaitRate();
        String link = System.getProperty("link", "");
        Intent intent = link.isEmpty() ? new Intent() : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Class<? extends Activity> screen = link.isEmpty() ? MainActivity.class : screenFor(intent);
        final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The loop runs thirty rounds of 100 ms main-looper idling plus 100 ms of real sleep. The
        // sleep lets network threads finish, and the idling runs the responses they post to the
        // main thread.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(activity.getWindow().getDecorView(), "");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenFor(Intent intent) throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
