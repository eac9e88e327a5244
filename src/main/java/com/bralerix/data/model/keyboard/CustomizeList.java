/*
 * One list entry that carries a whole list of ThemeItem values, so a group of themes takes a
 * single position in an Item list.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemeItem;

import java.util.List;

public final class CustomizeList implements Item {
    public final List<ThemeItem> list;

    public CustomizeList(List<ThemeItem> list) {
        this.list = list;
    }

    public List<ThemeItem> getList() {
        return list;
    }
}
