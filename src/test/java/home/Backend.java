/*
 * Writes canned theme lists for BackendStub and polls conditions while letting the Robolectric
 * main looper run.
 */
package home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** The backend stand-in for a test, and the one wait that every job test polls with. */
public final class Backend {
    private Backend() {
    }

    /**
     * Writes themes/<category>.json under dir with one entry per name, wrapped with errorCode 0;
     * for example, Rose gives key rose and pkg_name com.test.rose. It then starts the backend on
     * dir and points the app at it.
     */
    static BackendStub serve(File dir, String category, String... names) throws Exception {
        StringBuilder themes = new StringBuilder();
        for (String name : names) {
            // The comma is skipped only while the builder is still empty, that is, before the
            // first entry.
            themes.append(themes.length() == 0 ? "" : ",").append("{\"key\":\"").append(name.toLowerCase())
                    .append("\",\"name\":\"").append(name).append("\",\"pkg_name\":\"com.test.").append(name.toLowerCase()).append("\"}");
        }
        File file = new File(dir, "themes/" + category + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"errorCode\":0,\"data\":{\"themes\":[" + themes + "]}}").getBytes(StandardCharsets.UTF_8));
        return BackendStub.start(dir).pointApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Checks up to 500 times. Each round sleeps 20 ms of real time for background threads and
     * advances the main looper 20 ms so posted work runs, about 10 s in all. The final assertTrue
     * fails the test if the condition never held.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
