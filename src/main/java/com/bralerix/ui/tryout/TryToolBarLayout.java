/*
 * Drives a horizontal toolbar with a back button, a theme logo and a title, filling the title and
 * logo from a theme package name. setThemePackage checks ThemeManager lookups in a fixed order and
 * stops at the first match. An empty name hands off to refreshCurrentTheme, which reads the
 * current theme instead. Both paths write into the same three views, which the constructor finds
 * once. The navigation listener is only stored and returned here.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kika.modulesystem.R;

import listeners.IndexedClickListener;

import defaulttheme.DefaultThemeInfo;

import keyboardtheme.KeyboardThemeInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import views.ViewUtils;

import theme.ThemeConfig;
import theme.ThemeManager;

public final class TryToolBarLayout extends LinearLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public AppCompatImageView backButton;
    public AppCompatImageView logoView;
    public AppCompatTextView titleView;
    public Function0<Unit> navigationListener;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int layoutResId = com.ikeyboard.theme.cool.girl.style.R.layout.tryout_toolbar_layout;
        // Inflating with attachToRoot true makes the layout's views children of this one, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(layoutResId, this, true);
        View findViewById = findViewById(com.ikeyboard.theme.cool.girl.style.R.id.ivBack);
        backButton = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(com.ikeyboard.theme.cool.girl.style.R.id.ivThemeLogo);
        logoView = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(com.ikeyboard.theme.cool.girl.style.R.id.tvTitle);
        titleView = (AppCompatTextView) findViewById3;
        backButton.setOnClickListener(new IndexedClickListener(this, 6));

        getResources().getDimensionPixelSize(com.ikeyboard.theme.cool.girl.style.R.dimen.tryout_toolbar_logo_size);
    }

    /**
     * A null title is turned into an empty string, so the old title is cleared rather than kept.
     */
    private final void setTitle(CharSequence title) {
        if (title == null) {
            title = "";
        }
        titleView.setText(title);
    }

    /**
     * A null drawable hides the logo but leaves its previous image set; a non-null one is set
     * first and then shown.
     */
    private final void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            logoView.setImageDrawable(drawable);
            ViewUtils.show(logoView);
        } else {
            ViewUtils.hide(logoView);
        }
    }

    public final Function0<Unit> getNavigationListener() {
        return navigationListener;
    }

    public final void setNavigationListener(Function0<Unit> function0) {
        navigationListener = function0;
    }

    /**
     * Reads back whatever the title view shows, so after a lookup that matched nothing this is
     * still the earlier title.
     */
    public final String getThemeName() {
        return titleView.getText().toString();
    }

    public final void setThemePackage(String packageName) {
        // packageName must not be null, since length() is called on it directly.
        if (packageName.length() == 0) {
            refreshCurrentTheme();
            return;
        }
        // The app's own package shows the app name and bundled icon; logo visibility is not
        // touched here, so a logo hidden earlier stays hidden.
        if (getContext().getPackageName().equals(packageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.cool.girl.style.R.drawable.ic_icon);

            return;
        }
        // Lookup order is default theme, keyboard theme, theme config, then fallback config; the
        // first non-null result supplies both title and logo.
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        DefaultThemeInfo defaultThemeInfo = themeManager.findDefaultTheme(packageName);
        if (defaultThemeInfo != null) {
            setTitle(defaultThemeInfo.name);
            setIconDrawable(defaultThemeInfo.getDrawable("keyboard_preview"));
            return;
        }
        KeyboardThemeInfo keyboardThemeInfo = themeManager.findKeyboardTheme(packageName);
        if (keyboardThemeInfo != null) {
            setTitle(keyboardThemeInfo.name);
            setIconDrawable(keyboardThemeInfo.getDrawable("keyboard_preview"));
            return;
        }
        ThemeConfig themeConfig = themeManager.findThemeConfig(packageName);
        if (themeConfig != null) {
            setTitle(themeConfig.name);
            setIconDrawable(themeConfig.getIcon());
            return;
        }
        // If this last lookup also returns null, the title and logo keep whatever they showed
        // before.
        ThemeConfig fallbackThemeConfig = themeManager.findFallbackThemeConfig(packageName);
        if (fallbackThemeConfig != null) {
            setTitle(fallbackThemeConfig.name);
            setIconDrawable(fallbackThemeConfig.getIcon());
        }

    }

    public final void refreshCurrentTheme() {
        ThemeConfig themeConfig = ThemeManager.Holder.INSTANCE.getCurrentTheme(getContext());
        // With no current theme, the toolbar is left unchanged.
        if (themeConfig == null) {
            return;
        }
        String packageName = themeConfig.packageName;
        String title = themeConfig.name;
        Drawable drawable = null;
        // Only a DefaultThemeInfo whose package is this app's own gets the app name and bundled
        // icon, matching setThemePackage's own-package branch.
        if ((themeConfig instanceof DefaultThemeInfo) && getContext().getPackageName().equals(packageName)) {
            title = getContext().getString(R.string.app_name);
            drawable = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.cool.girl.style.R.drawable.ic_icon);
        }
        setTitle(title);
        // The image is picked in order: app icon, then the keyboard_preview drawable, then the
        // theme icon.
        if (drawable == null) {
            drawable = themeConfig.getDrawable("keyboard_preview");
        }
        // Without a preview image, fall back to the theme's own icon.
        if (drawable == null) {
            drawable = themeConfig.getIcon();
        }
        AppCompatImageView imageView = logoView;
        // Same show-or-hide rule as setIconDrawable, applied inline.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            ViewUtils.show(imageView);
        } else {
            ViewUtils.hide(imageView);
        }
    }
}
