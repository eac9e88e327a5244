/*
 * Theme config for a user-built theme: background picture path, button style id, blur, opacity and
 * named colours. getDrawable answers only the background-related names. For the keyboard
 * background it scales the picture down with blur() and fades it by opacity. keyFace builds key
 * faces from the button pictures in ButtonDownloadManager's folders, and getColor parses the
 * stored colour strings.
 */
package customtheme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.cool.girl.style.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import creator.ButtonDownloadManager;
import theme.ThemeConfig;
import theme.ThemeManager;

public class CustomThemeInfo extends ThemeConfig {
    public String backgroundPath;
    public String buttonId;
    public float blur;
    /**
     * Multiplied by 255 for the background alpha, so the default 1 draws it fully opaque.
     */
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
        // With no picture set, or any name other than these three, the result is null.
        if (backgroundPath == null || !("keyboard_background".equals(name) || "keyboard_preview".equals(name)
                || "ic_icon".equals(name))) {
            return null;
        }
        Drawable picture = ThemeManager.Holder.INSTANCE.loadDrawable(new File(backgroundPath));
        // Preview and icon get the picture unchanged; only keyboard_background is blurred and
        // faded.
        if (picture == null || !"keyboard_background".equals(name)) {
            return picture;
        }
        BitmapDrawable faded = new BitmapDrawable(App.getContext().getResources(), blur(((BitmapDrawable) picture).getBitmap(), blur));
        // Opacity 0.5 gives Math.round(127.5) = 128.
        faded.setAlpha(Math.round(opacity * 255));
        return faded;
    }

    /** The theme's blur: the picture scaled down by the radius, drawn back at full size. */
    public static Bitmap blur(Bitmap source, float radius) {
        if (source == null || radius <= 1f) {
            return source;
        }
        // A 1080×720 picture at radius 4 becomes 270×180; max(1, …) keeps a tiny side from
        // reaching 0, as 3 px at radius 5 would.
        return Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() / radius)),
                Math.max(1, (int) (source.getHeight() / radius)), true);
    }

    /** A key's face in the button style: "flat" is see-through, a downloaded style its pictures. */
    public static Drawable keyFace(Context context, String buttonId) {
        if ("flat".equals(buttonId)) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        File dir = buttonId == null ? null : ButtonDownloadManager.getInstance().getButtonDir(buttonId);
        // Only btn_normal.png is checked for; without it, or with a null id, the built-in
        // diy_key_normal face is used.
        if (dir != null && new File(dir, "btn_normal.png").isFile()) {
            StateListDrawable face = new StateListDrawable();
            // Pressed is added first because a StateListDrawable uses the first matching entry,
            // and the empty state set matches every state.
            face.addState(new int[]{android.R.attr.state_pressed}, picture(context, new File(dir, "btn_pressed.png")));
            face.addState(new int[0], picture(context, new File(dir, "btn_normal.png")));
            return face;
        }
        return ContextCompat.getDrawable(context, R.drawable.diy_key_normal);
    }

    private static Drawable picture(Context context, File file) {
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    @Override
    public int getColor(String name, int def) {
        // A colour name missing from the map passes null to parseColor along with def.
        return ThemeManager.parseColor(colors.get(name), def);
    }
}
