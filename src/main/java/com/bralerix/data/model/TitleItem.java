/*
 * List entry carrying a single title string set at construction.
 */
package com.bralerix.data.model;

public final class TitleItem implements Item {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
