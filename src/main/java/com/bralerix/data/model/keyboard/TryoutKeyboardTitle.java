/*
 * Multiple entry with a caller-chosen item type and a time string, both fixed at construction;
 * getItemType returns the type as passed.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

public final class TryoutKeyboardTitle implements Multiple {
    public final int itemType;
    public final String time;

    public TryoutKeyboardTitle(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
