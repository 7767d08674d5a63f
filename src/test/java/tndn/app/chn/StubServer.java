package tndn.app.chn;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import tndn.app.chn.manager.PreferenceManager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in of stubs/ once per test run on a free port, and points the app's
 * URLs at it. What the stand-in prints (its port, then one line per post) goes to a file, which
 * every sandbox of the run reads.
 */
public final class StubServer {
    private StubServer() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty("tndn.stub.log") != null) {
            return;
        }
        File log = File.createTempFile("tndn-stub", ".log");
        log.deleteOnExit();
        final Process process = new ProcessBuilder("python3", "stubs/server.py", "0", "stubs/data.json")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        System.setProperty("tndn.stub.log", log.getPath());
        long end = System.currentTimeMillis() + 10000;
        while (lines().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        String port = lines().get(0).replace("listening on ", "").trim();
        System.setProperty("tndn.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("tndn.currency.url", "http://127.0.0.1:" + port + "/currency");
    }

    /** The lines the stand-in printed so far. */
    public static List<String> lines() throws Exception {
        return Files.readAllLines(new File(System.getProperty("tndn.stub.log")).toPath(), StandardCharsets.UTF_8);
    }

    /** Waits for the rate that the app fetches at start. */
    public static void awaitRate() throws Exception {
        until(() -> !PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getPrefCurr().isEmpty());
    }

    /** Runs the main looper until the condition holds, for answers that come from the network. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
