package customtheme;

import android.graphics.drawable.Drawable;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import theme.ThemeConfig;
import theme.ThemeManager;

public class CustomThemeInfo extends ThemeConfig {
    public String backgroundPath;
    public String buttonId;
    public float blur;
    public float opacity = 1f;
    public Map<String, String> colors = new HashMap<>();
    public Sound sound;
    public boolean isSaved;
    public ButtonEffect buttonEffect;

    public static class ButtonEffect {
        public int type;
        public int id;
    }

    @Override
    public Drawable getDrawable(String name) {
        if (backgroundPath == null || !("keyboard_background".equals(name) || "keyboard_preview".equals(name)
                || "ic_icon".equals(name))) {
            return null;
        }
        return ThemeManager.Holder.INSTANCE.loadDrawable(new File(backgroundPath));
    }

    @Override
    public int getColor(String name, int def) {
        return ThemeManager.parseColor(colors.get(name), def);
    }
}
