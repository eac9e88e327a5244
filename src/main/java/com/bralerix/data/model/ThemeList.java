/*
 * Holder for a themes list, null until something assigns it.
 */
package com.bralerix.data.model;

import java.util.List;

public final class ThemeList {
    public List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }
}
