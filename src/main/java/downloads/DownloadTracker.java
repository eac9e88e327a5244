package downloads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadTracker {
    private static final DownloadTracker instance = new DownloadTracker();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    public static DownloadTracker getInstance() {
        return instance;
    }

    public void markDownloading(String pkg) {
        downloading.add(pkg);
    }

    public void markDone(String pkg) {
        downloading.remove(pkg);
    }

    public boolean isDownloading(String pkg) {
        return downloading.contains(pkg);
    }
}
