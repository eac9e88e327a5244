/*
 * Returns a new ColorDrawable in the wallpaper placeholder colour. Each call allocates a fresh
 * drawable, so one caller's changes do not affect others.
 */
package imaging;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ikeyboard.theme.cool.girl.style.R;

public final class PlaceholderDrawables {

    public static Drawable create(Resources resources) {
        return new ColorDrawable(resources.getColor(R.color.h9_wallpaper_placeholder));
    }
}
