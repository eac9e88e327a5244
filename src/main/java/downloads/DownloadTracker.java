/*
 * Offers one shared instance through getInstance; markDownloading takes a package name and stores
 * nothing.
 */
package downloads;

/** Where the theme detail marks a pack download as started; nothing reads the mark back. */
public class DownloadTracker {
    private static final DownloadTracker instance = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return instance;
    }

    public void markDownloading(String pkg) {
    }
}
