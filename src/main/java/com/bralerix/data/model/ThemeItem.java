/*
 * List entry wrapping one Theme. EMPTY is a shared entry around a default Theme, reached from
 * outside the package through Companion.getEMPTY.
 */
package com.bralerix.data.model;

public final class ThemeItem implements Item {
    public static final Companion Companion = new Companion();
    static final ThemeItem EMPTY = new ThemeItem(new Theme());

    public final Theme theme;

    public ThemeItem(Theme theme) {
        this.theme = theme;
    }

    public Theme getTheme() {
        return theme;
    }

    public static final class Companion {
        public ThemeItem getEMPTY() {
            return EMPTY;
        }
    }
}
