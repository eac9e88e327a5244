/*
 * Wraps each Theme in a ThemeItem, keeping order; an empty list gives an empty list and a null one
 * throws.
 */
package com.bralerix.data.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemKt {
    private ItemKt() {
    }

    public static List<ThemeItem> toThemeItems(List<Theme> themes) {
        List<ThemeItem> items = new ArrayList<>(themes.size());
        for (Theme theme : themes) {
            items.add(new ThemeItem(theme));
        }
        return items;
    }
}
