/*
 * Tracks running download tasks by URL in one lazily created instance.
 */
package download;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    public static final class Holder {
        public static final DownloadManager INSTANCE = new DownloadManager();
    }

    public final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public DownloadTask getTask(String key) {
        // ConcurrentHashMap rejects null keys, so null is answered here.
        return key == null ? null : tasks.get(key);
    }

    public void add(DownloadTask task) {
        tasks.put(task.getKey(), task);
    }

    public void remove(DownloadTask task) {
        // Removes the entry only while it still maps to this task, so a newer task for the same
        // URL stays.
        tasks.remove(task.getKey(), task);
    }
}
