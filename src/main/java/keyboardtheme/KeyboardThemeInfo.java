/*
 * Theme backed by another package's resources. Each lookup resolves a resource name to an id in
 * packageName through packageContext. It returns null, or the caller's default, when the id is 0
 * or the resource cannot be loaded. hasSound checks whether a raw resource named sound exists.
 */
package keyboardtheme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import theme.ThemeConfig;

public class KeyboardThemeInfo extends ThemeConfig {
    /**
     * Transient, so serializers that honour the modifier skip the Context.
     */
    public final transient Context packageContext;

    public KeyboardThemeInfo(Context packageContext, String packageName, String name) {
        super(packageName, name, packageName);
        this.packageContext = packageContext;
    }

    private int resId(String name, String type) {
        // getIdentifier returns 0 when nothing matches, and every caller treats 0 as absent.
        return packageContext.getResources().getIdentifier(name, type, packageName);
    }

    @Override
    public Drawable getDrawable(String name) {
        int id = resId(name, "drawable");
        try {
            // Example: a name missing from that package gives id 0, so the method returns null
            // without loading anything.
            return id == 0 ? null : packageContext.getResources().getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public int getColor(String name, int def) {
        int id = resId(name, "color");
        try {
            // A missing colour returns def; a found id that fails to load is also caught and
            // returns def.
            return id == 0 ? def : packageContext.getResources().getColor(id, null);
        } catch (Resources.NotFoundException e) {
            return def;
        }
    }

    @Override
    public boolean hasSound() {
        return resId("sound", "raw") != 0;
    }
}
