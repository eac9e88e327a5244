/*
 * Wires the theme effect controls found under one root view. The blur and opacity controllers are
 * each registered as the change listener of their own seek bar. The hide-keyboard controller is
 * bound to its layout. All three report to the same ThemeEffectListener.
 */
package app.customtheme;

import android.view.View;

import com.ikeyboard.theme.cool.girl.style.R;

public final class EffectPanel {

    /**
     * Receives every effect change: opacity arrives as an int, and blur as a float with a done
     * flag.
     */
    public interface ThemeEffectListener {
        void onBlurChanged(float blur, boolean done);

        void onOpacityChanged(int opacity);

        void onHideKeyboard();
    }

    public final View root;
    public final BlurSeekBarController blurController;
    public final OpacitySeekBarController opacityController;
    public final EffectHideKeyboardController hideKeyboardController;

    public EffectPanel(View root, ThemeEffectListener listener) {
        this.root = root;
        blurController = new BlurSeekBarController(root, listener);
        blurController.seekBar.setOnSeekBarChangeListener(blurController);
        opacityController = new OpacitySeekBarController(root, listener);
        opacityController.opacitySeekBar.setOnSeekBarChangeListener(opacityController);
        hideKeyboardController = new EffectHideKeyboardController(
                root.findViewById(R.id.effect_hide_keyboard_layout), listener);
    }
}
