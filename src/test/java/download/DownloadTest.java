/*
 * Runs the real Downloader against a local JDK HttpServer and records listener callbacks as
 * strings. The download helper enqueues a task and polls DownloadManager until the task for that
 * URL is gone. It then idles the main looper so callbacks posted there reach the events list. The
 * server only has a context for /files/pack.zip, so any other path gets a 404.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static final byte[] BODY = "theme pack bytes".getBytes();
    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Waits up to 100 × 50 ms = 5 s for the task to leave DownloadManager. If it is still
     * registered after that, the test carries on and the assertions decide.
     */
    private DownloadTask download(String url, File file) throws Exception {
        DownloadTask task = Downloader.Holder.INSTANCE.createTask(url, file.getAbsolutePath());
        task.priority = 10;
        task.setListener(new DownloadTask.DownloadListener() {
            public void onProgress(DownloadTask t, int percent) {
                events.add("progress " + percent);
            }

            public void onSuccess(DownloadTask t) {
                events.add("success");
            }

            public void onFailure(DownloadTask t, Exception error) {
                events.add("failure");
            }
        });
        Downloader.Holder.INSTANCE.enqueue(task);
        for (int i = 0; i < 100 && DownloadManager.Holder.INSTANCE.getTask(url) != null; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void missingFileFailsAndLeavesNothing() throws Exception {
        File file = new File(Files.createTempDirectory("dl").toFile(), "none.zip");
        download(base + "/files/none.zip", file);
        assertEquals(List.of("failure"), events);
        assertFalse(file.exists());
        assertFalse(new File(file.getPath() + ".part").exists());
    }
}
