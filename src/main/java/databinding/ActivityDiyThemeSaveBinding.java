/*
 * Inflates the DIY theme save layout and finds its child views once, so callers reach them through
 * final fields instead of repeated lookups. The static inflate builds the root, then the private
 * constructor looks up each view by id under that root. The nested ThemePreviewBinding only wraps
 * the preview view so it can be passed around as a ViewBinding. None of the fields change after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ikeyboard.theme.cool.girl.style.R;

public final class ActivityDiyThemeSaveBinding implements ViewBinding {
    /**
     * Holds a single view and returns it as its root; it does no lookups of its own.
     */
    public static final class ThemePreviewBinding implements ViewBinding {
        public final View root;

        public ThemePreviewBinding(View root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public final LinearLayout rootView;
    public final TextView ivDiyThemeSaveClose;
    public final FrameLayout themePreviewLayout;
    public final ThemePreviewBinding themePreview;
    public final ExtendedFloatingActionButton fabKeyboardPreviewSwitch;
    public final FrameLayout bgAdView;
    public final TextView tvAdUnlock;
    public final ImageView loadingIV;
    public final TextView tvDiyThemeSaveApply;
    public final FrameLayout adContainer;

    private ActivityDiyThemeSaveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivDiyThemeSaveClose = rootView.findViewById(R.id.iv_diy_theme_save_close);
        themePreviewLayout = rootView.findViewById(R.id.theme_preview_layout);
        // findViewById returns null when no view has this id, so the wrapper would then hold a
        // null root.
        themePreview = new ThemePreviewBinding(rootView.findViewById(R.id.theme_preview));
        fabKeyboardPreviewSwitch = rootView.findViewById(R.id.fab_keyboard_preview_switch);
        bgAdView = rootView.findViewById(R.id.bgAdView);
        tvAdUnlock = rootView.findViewById(R.id.tvAdUnlock);
        loadingIV = rootView.findViewById(R.id.loadingIV);
        tvDiyThemeSaveApply = rootView.findViewById(R.id.tv_diy_theme_save_apply);
        adContainer = rootView.findViewById(R.id.ad_container);
    }

    public static ActivityDiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // With no parent passed, the root's layout_ attributes produce no LayoutParams until the
        // view is attached somewhere; the cast throws ClassCastException if the layout's root is
        // not a LinearLayout.
        return new ActivityDiyThemeSaveBinding((LinearLayout) inflater.inflate(R.layout.activity_diy_theme_save, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
