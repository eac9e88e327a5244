/*
 * One button style: its id, type, preview and download url, plus a status. The status is
 * transient, so Gson neither writes nor reads it.
 */
package com.bralerix.themecreator.model;

public class ButtonItem {
    public static final String PLACEHOLDER_ID = "placeholder_id";

    public String id;
    public String type;
    public String preview;
    public String downloadUrl;
    public transient int status;

    /**
     * Entry with the fixed PLACEHOLDER_ID and an empty type, so both isFlat() and isNormal() are
     * false for it.
     */
    public static ButtonItem placeholder() {
        ButtonItem item = new ButtonItem();
        item.id = PLACEHOLDER_ID;
        item.type = "";
        return item;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isFlat() {
        return "flat".equals(type);
    }

    public boolean isNormal() {
        return "normal".equals(type);
    }
}
