/*
 * Holds layout values computed once, when the class is first loaded: 8 and 12 dp spacings
 * converted to pixels, and a theme color, all taken from the application context.
 */
package app.layout;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.cool.girl.style.R;

import appcontext.AppContextHolder;
import util.DisplayUtils;

public final class LayoutMetrics {
    // Spacing values - calculated once
    public static final int smallSpacing = DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), 8f);
    public static final int largeSpacing = DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), 12f);
    public static final int themeColor = ContextCompat.getColor(AppContextHolder.getInstance().getContext(), R.color.layout_theme_color);
}
