/*
 * Clears the manager's cache, then notifies its listeners with the given theme, or with the
 * manager's current theme when none is passed.
 */
package thememanager;

import theme.ThemeConfig;
import theme.ThemeManager;

public class ThemeChangeCallback {
    public final ThemeManager manager;

    public ThemeChangeCallback(ThemeManager manager) {
        this.manager = manager;
    }

    public void notifyChanged(ThemeConfig theme) {
        manager.cache.clear();
        manager.notifyListeners(theme != null ? theme : manager.currentTheme);
    }
}
