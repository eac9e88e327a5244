package com.bralerix.data.model;

/** A row showing one theme. */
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
        /** The shared placeholder row; holders skip clicks on it. */
        public ThemeItem getEMPTY() {
            return EMPTY;
        }
    }
}
