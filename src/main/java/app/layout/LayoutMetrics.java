package app.layout;

import androidx.core.content.ContextCompat;

import appcontext.AppContextHolder;

/**
 * These values are computed once at class load, so the app context must already be set.
 */
public final class LayoutMetrics {
    // Spacing values - calculated once
    public static final int smallSpacing = android.support.v4.media.session.a_2.a(8f);
    public static final int largeSpacing = android.support.v4.media.session.a_2.a(12f);
    public static final int themeColor = ContextCompat.getColor(AppContextHolder.getInstance().getContext(), 2131100364);
}
