/*
 * Serves theme drawables and colors from the app's own resources, adding a fixed prefix to each
 * requested name, through the ThemeConfig API.
 */
package defaulttheme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import theme.ThemeConfig;

public class DefaultThemeInfo extends ThemeConfig {
    /**
     * transient keeps the Context out of Java serialization and Gson output.
     */
    public final transient Context context;
    public final String prefix;

    public DefaultThemeInfo(Context context, String packageName, String name, String prefix) {
        super(packageName, name, packageName);
        this.context = context;
        this.prefix = prefix;
    }

    @Override
    public Drawable getDrawable(String name) {
        // With prefix "a_" and name "bg" this looks up drawable a_bg; getIdentifier returns 0 when
        // no such resource exists, which gives null here and def for colors.
        int id = context.getResources().getIdentifier(prefix + name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    @Override
    public int getColor(String name, int def) {
        int id = context.getResources().getIdentifier(prefix + name, "color", context.getPackageName());
        return id == 0 ? def : ContextCompat.getColor(context, id);
    }
}
