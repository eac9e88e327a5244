package app.theme.detail;

/** The theme detail's button state; the click handler reads the ordinals. */
public enum DownloadStatus {
    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING,
    INSTALLING,
    FREE
}
