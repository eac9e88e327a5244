/*
 * Clipboard history entry with its text, a pinned flag and a timestamp.
 */
package com.bralerix.model.app;

public final class ClipBoardItem implements Comparable<ClipBoardItem> {
    private String content;
    private boolean top;
    private long timestamp;

    public ClipBoardItem(String content, long timestamp) {
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Null or empty content counts as invalid.
     */
    public boolean isValid() {
        return content != null && !content.isEmpty();
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        // Pinned entries sort before unpinned ones; within each group newer comes first, so
        // timestamps 200 and 100 order 200 first.
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.timestamp, timestamp);
    }
}
