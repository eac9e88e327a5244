/*
 * Builds a mock keyboard preview over a theme background and animates it while the effect panel
 * edits blur and opacity. The constructor creates rows of TextView keys, sorts them into groups
 * and sets up four animators: a looping key press, a fade-in, and blur and opacity transitions.
 * Effect-panel callbacks run these animators and forward final values to the outer
 * ThemeEffectListener, while bind loads a saved theme without animating.
 */
package previewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.cool.girl.style.R;

import java.util.ArrayList;
import java.util.List;

import app.customtheme.EffectPanel;
import customtheme.CustomThemeInfo;
import keyboardsetup.KeyboardChecker;

public final class ThemePreviewHolder implements EffectPanel.ThemeEffectListener {

    /**
     * Outward listener toward the screen hosting the preview, separate from the EffectPanel
     * listener this class implements.
     */
    public interface ThemeEffectListener {
        void onOpacityChanged(float progress, boolean fromUser);

        void onBlurChanged(int progress);

        void onTextColorChanged(int color);

        void onSoundChanged();

        void onSetupKeyboard();
    }

    public static final class PreviewAnimator {
        public final ValueAnimator animator;

        PreviewAnimator(ValueAnimator animator) {
            this.animator = animator;
        }

        public void start() {
            animator.start();
        }

        public void stop() {
            animator.cancel();
        }
    }

    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    public final View root;
    public final EffectPanel panel;
    public final ImageView backgroundView;
    public final LinearLayout keyboard;
    /**
     * Letter and punctuation keys only; these are the keys the press animation cycles through and
     * setButton restyles.
     */
    public final List<View> keys = new ArrayList<>();
    public final List<View> functionKeys = new ArrayList<>();
    public final List<View> leftKeys = new ArrayList<>();
    public final List<View> rightKeys = new ArrayList<>();
    public final List<View> bottomKeys = new ArrayList<>();
    public final View space;
    public final PreviewAnimator keyAnimator;
    public final PreviewAnimator fadeAnimator;
    public final PreviewAnimator blurAnimator;
    public final PreviewAnimator opacityAnimator;
    public final ThemeEffectListener themeEffectListener;
    public Bitmap source;
    /**
     * Current blur radius, rewritten by applyBlur on every blur animation frame.
     */
    public float blur = 1f;
    public int opacity = 255;
    /**
     * Index into keys of the key shown pressed, or -1 before the first animation frame.
     */
    private int pressedKey = -1;

    public ThemePreviewHolder(View root, View fab, ThemeEffectListener themeEffectListener, Runnable callback) {
        this.root = root;
        this.themeEffectListener = themeEffectListener;
        panel = new EffectPanel(root.findViewById(R.id.effect_panel), this);
        backgroundView = root.findViewById(R.id.theme_preview_background);
        keyboard = root.findViewById(R.id.theme_preview_keyboard);
        for (int row = 0; row < LETTER_ROWS.length; row++) {
            LinearLayout line = addRow();
            // Shift goes before the third row's letters and backspace after them, each 1.5 units
            // wide against 1 for a letter.
            if (row == 2) {
                View shift = addKey(line, "\u21e7", 1.5f, functionKeys);
                leftKeys.add(shift);
            }
            for (char c : LETTER_ROWS[row].toCharArray()) {
                addKey(line, String.valueOf(c), 1f, keys);
            }
            if (row == 2) {
                rightKeys.add(addKey(line, "\u232b", 1.5f, functionKeys));
            }
        }
        LinearLayout line = addRow();
        View symbols = addKey(line, "?123", 1.5f, functionKeys);
        leftKeys.add(symbols);
        bottomKeys.add(symbols);
        bottomKeys.add(addKey(line, ",", 1f, keys));
        space = addKey(line, "", 5f, null);
        bottomKeys.add(addKey(line, ".", 1f, keys));
        View enter = addKey(line, "\u21b5", 1.5f, functionKeys);
        rightKeys.add(enter);
        bottomKeys.add(enter);

        // keys holds 26 letters plus comma and period, so the animator counts 0 to 27 over 28 ×
        // 150 = 4200 ms and repeats forever, pressing each key in turn.
        ValueAnimator press = ValueAnimator.ofInt(0, keys.size() - 1);
        press.setDuration(keys.size() * 150L);
        press.setRepeatCount(ValueAnimator.INFINITE);
        press.addUpdateListener(a -> pressKey((Integer) a.getAnimatedValue()));
        keyAnimator = new PreviewAnimator(press);
        fadeAnimator = new PreviewAnimator(ObjectAnimator.ofFloat(keyboard, "alpha", 0f, 1f).setDuration(300));
        // Blur and opacity animators start with equal endpoints; onBlurChanged and
        // onOpacityChanged set the real start and end values before each run.
        ValueAnimator blurring = ValueAnimator.ofFloat(1f, 1f).setDuration(200);
        blurring.addUpdateListener(a -> applyBlur((Float) a.getAnimatedValue()));
        blurAnimator = new PreviewAnimator(blurring);
        ValueAnimator fading = ValueAnimator.ofInt(255, 255).setDuration(200);
        fading.addUpdateListener(a -> backgroundView.setImageAlpha((Integer) a.getAnimatedValue()));
        opacityAnimator = new PreviewAnimator(fading);
        if (fab != null) {
            fab.setOnClickListener(v -> {
                // Three-step button: a hidden keyboard is shown first; once it is visible, a
                // keyboard that still needs setup triggers onSetupKeyboard, otherwise the callback
                // runs.
                if (keyboard.getVisibility() != View.VISIBLE) {
                    toggleKeyboard();
                } else if (KeyboardChecker.needsSetup(v.getContext())) {
                    themeEffectListener.onSetupKeyboard();
                } else {
                    callback.run();
                }
            });
        }
    }

    private LinearLayout addRow() {
        LinearLayout line = new LinearLayout(root.getContext());
        keyboard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return line;
    }

    private View addKey(LinearLayout line, String label, float weight, List<View> group) {
        TextView key = new TextView(root.getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(ContextCompat.getColor(root.getContext(), R.color.diy_key_text));
        key.setBackground(CustomThemeInfo.keyFace(root.getContext(), null));
        // Width 0 with a weight splits the row by weight; the bottom row's 1.5 + 1 + 5 + 1 + 1.5
        // gives space half of its width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
        lp.setMargins(1, 2, 1, 2);
        line.addView(key, lp);
        if (group != null) {
            group.add(key);
        }
        return key;
    }

    private void pressKey(int index) {
        // The previous key is released first so only one key looks pressed; the range check skips
        // the initial -1.
        if (pressedKey >= 0 && pressedKey < keys.size()) {
            keys.get(pressedKey).setPressed(false);
        }
        pressedKey = index;
        keys.get(index).setPressed(true);
    }

    /**
     * Applies the key face for buttonId to letter keys and space; function keys keep the default
     * face given in addKey.
     */
    public void setButton(String buttonId) {
        for (View key : keys) {
            key.setBackground(CustomThemeInfo.keyFace(root.getContext(), buttonId));
        }
        space.setBackground(CustomThemeInfo.keyFace(root.getContext(), buttonId));
    }

    public void setBackground(String path) {
        // A null path clears the source; otherwise the file is decoded and redrawn at the current
        // blur radius.
        source = path == null ? null : BitmapFactory.decodeFile(path);
        applyBlur(blur);
    }

    public void applyBlur(float radius) {
        blur = radius;
        backgroundView.setImageBitmap(CustomThemeInfo.blur(source, radius));
    }

    public void bind(CustomThemeInfo theme) {
        // blur is set before setBackground so the new bitmap is drawn at the theme's radius; a
        // stored radius below 1 is raised to 1.
        blur = Math.max(1f, theme.blur);
        setBackground(theme.backgroundPath);
        // Opacity is stored as a fraction and scaled to an alpha, for example 0.5 × 255 = 127.5,
        // which rounds to 128.
        opacity = Math.round(theme.opacity * 255);
        backgroundView.setImageAlpha(opacity);
        setButton(theme.buttonId);
    }

    public void toggleKeyboard() {
        boolean show = keyboard.getVisibility() != View.VISIBLE;
        keyboard.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            fadeAnimator.start();
        }
    }

    @Override
    public void onBlurChanged(float blur, boolean done) {
        // Animates from the current radius; because applyBlur rewrites blur each frame, a change
        // mid-animation starts from the last drawn frame.
        blurAnimator.animator.setFloatValues(this.blur, blur);
        blurAnimator.start();
        // The outer listener hears only the final value, rounded, so 7.6 becomes 8.
        if (done && themeEffectListener != null) {
            themeEffectListener.onBlurChanged(Math.round(blur));
        }
    }

    @Override
    public void onOpacityChanged(int opacity) {
        // Unlike blur, opacity takes its target at once, so a following change animates from that
        // target; the listener gets a fraction, such as 128 / 255 ≈ 0.502.
        opacityAnimator.animator.setIntValues(this.opacity, opacity);
        this.opacity = opacity;
        opacityAnimator.start();
        if (themeEffectListener != null) {
            themeEffectListener.onOpacityChanged(opacity / 255f, true);
        }
    }

    @Override
    public void onHideKeyboard() {
        keyboard.setVisibility(View.GONE);
    }
}
