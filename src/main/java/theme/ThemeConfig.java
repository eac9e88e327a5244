/*
 * Abstract base for a theme: holds its identifying strings and leaves drawable and color lookup by
 * name to subclasses. The icon is always resolved through getDrawable with the name ic_icon.
 */
package theme;

import android.graphics.drawable.Drawable;

public abstract class ThemeConfig {
    public String name;
    public String themeName;
    public String themeId;
    public String packageName;

    public ThemeConfig() {
    }

    /**
     * themeName starts equal to name; nothing here keeps the two in step afterward.
     */
    public ThemeConfig(String packageName, String name, String themeId) {
        this.packageName = packageName;
        this.name = name;
        this.themeName = name;
        this.themeId = themeId;
    }

    public abstract Drawable getDrawable(String name);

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
