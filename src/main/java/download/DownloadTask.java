/*
 * Downloads one URL to a file on a worker thread and reports progress and the outcome on the main
 * thread. run streams the body into a sibling .part file and then replaces the target with it, so
 * the target never holds a half-written body; on any exception the part file is deleted. Either
 * way the task removes itself from DownloadManager, which lets the same URL be enqueued again.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    public interface DownloadListener {
        void onProgress(DownloadTask task, int percent);

        void onSuccess(DownloadTask task);

        void onFailure(DownloadTask task, Exception error);
    }

    public static final class Info {
        public String url;
        public String path;
        public Object tag;
    }

    public final Info info = new Info();
    public int priority;
    public volatile int progress;
    public DownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadTask(String url, String path) {
        info.url = url;
        info.path = path;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public String getKey() {
        return info.url;
    }

    @Override
    public int compareTo(DownloadTask other) {
        // The arguments are reversed so higher priority sorts first: priority 5 comes before
        // priority 1 in the executor's queue.
        return Integer.compare(other.priority, priority);
    }

    @Override
    public void run() {
        File file = new File(info.path);
        File part = new File(info.path + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
            try {
                // Any code other than 200, including other 2xx codes, counts as a failure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + info.url);
                }
                long length = connection.getContentLengthLong();
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // With length 1000 and 250 bytes done this gives 25. When the server sends
                        // no length the value stays 0, which equals the starting progress, so no
                        // progress callbacks fire.
                        int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        if (percent != progress) {
                            progress = percent;
                            post(() -> listener.onProgress(this, percent));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (file.exists()) {
                file.delete();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            progress = 100;
            DownloadManager.Holder.INSTANCE.remove(this);
            post(() -> listener.onSuccess(this));
        } catch (Exception e) {
            part.delete();
            DownloadManager.Holder.INSTANCE.remove(this);
            post(() -> listener.onFailure(this, e));
        }
    }

    /**
     * Callbacks are queued on the main looper only if a listener is set at the moment of posting.
     */
    private void post(Runnable call) {
        if (listener != null) {
            handler.post(call);
        }
    }
}
