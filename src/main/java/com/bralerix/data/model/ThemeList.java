package com.bralerix.data.model;

import java.util.List;

/** The backend's answer for a theme category. */
public final class ThemeList {
    public List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }
}
