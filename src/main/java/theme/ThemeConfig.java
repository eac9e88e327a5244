package theme;

import android.graphics.drawable.Drawable;

/**
 * One keyboard look. The kinds are defaulttheme.DefaultThemeInfo (built in), keyboardtheme.KeyboardThemeInfo
 * (an installed package), themeitem.ThemeItem (a downloaded pack) and customtheme.CustomThemeInfo (a DIY theme).
 * Colours are read by name: "keyboardBackground", "keyBackground", "keyTextColor", "colorSuggested".
 */
public abstract class ThemeConfig {
    public String name;
    public String themeName;
    public String themeId;
    public String packageName;

    public ThemeConfig() {
    }

    public ThemeConfig(String packageName, String name, String themeId) {
        this.packageName = packageName;
        this.name = name;
        this.themeName = name;
        this.themeId = themeId;
    }

    /** A drawable of this theme by its name ("keyboard_preview", "ic_icon", "keyboard_background"), or null. */
    public abstract Drawable getDrawable(String name);

    /** The colour of this theme under the name, or def when it has none. */
    public abstract int getColor(String name, int def);

    public Drawable getIcon() {
        return getDrawable("ic_icon");
    }

    public Drawable getIconDrawable() {
        return getIcon();
    }

    public boolean hasSound() {
        return false;
    }
}
