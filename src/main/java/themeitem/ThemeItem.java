/*
 * Theme pack backed by a directory: config.json supplies the name and a colors map, drawables are
 * name plus .png files loaded through ThemeManager's cache, and sound support means a sound
 * subdirectory exists.
 */
package themeitem;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import theme.ThemeConfig;
import theme.ThemeManager;

public class ThemeItem extends ThemeConfig {
    public Map<String, String> colors = new HashMap<>();
    /**
     * Transient so Gson skips it; readPack sets it after parsing.
     */
    public transient File dir;

    @Override
    public Drawable getDrawable(String name) {
        return ThemeManager.Holder.INSTANCE.loadDrawable(new File(dir, name + ".png"));
    }

    @Override
    public int getColor(String name, int def) {
        return ThemeManager.parseColor(colors.get(name), def);
    }

    @Override
    public boolean hasSound() {
        return new File(dir, "sound").isDirectory();
    }
}
