package thememanager;

import theme.ThemeConfig;
import theme.ThemeManager;

/** Told when the installed themes changed (a pack was downloaded): rescans them and tells the listeners. */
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
