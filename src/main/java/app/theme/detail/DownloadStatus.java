/*
 * Six named states for a theme's download and apply progress.
 */
package app.theme.detail;

public enum DownloadStatus {
    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING,
    INSTALLING,
    FREE
}
