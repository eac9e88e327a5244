/*
 * Runs download tasks on two threads, taking queued ones in priority order and skipping any URL
 * already in progress.
 */
package download;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Downloader {
    public static final class Holder {
        public static final Downloader INSTANCE = new Downloader();
    }

    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<>());

    public DownloadTask createTask(String url, String path) {
        return new DownloadTask(url, path);
    }

    public void enqueue(DownloadTask task) {
        // putIfAbsent makes the check and the registration one step, so two enqueues of the same
        // URL start only one task.
        if (DownloadManager.Holder.INSTANCE.tasks.putIfAbsent(task.getKey(), task) == null) {
            executor.execute(task);
        }
    }
}
