/*
 * Turns a seek bar's position into a blur strength and passes it to a ThemeEffectListener, along
 * with hide-keyboard taps. Touch start records the current value as a baseline. Moves report only
 * jumps larger than 2, with the flag false. Touch stop always reports the final value, with the
 * flag true.
 */
package app.customtheme;

import android.view.View;
import android.widget.SeekBar;

import com.ikeyboard.theme.cool.girl.style.R;

public final class BlurSeekBarController
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public View root;
    public SeekBar seekBar;
    public View blurIcon;
    public View hideKeyboardButton;
    public EffectPanel.ThemeEffectListener listener;
    /**
     * Last value sent to the listener, or the baseline taken when a drag starts; onProgressChanged
     * measures each new value against it.
     */
    public float blurValue;

    public BlurSeekBarController(View root, EffectPanel.ThemeEffectListener listener) {
        this.root = root;
        this.listener = listener;
        seekBar = root.findViewById(R.id.seek_bar_blur);
        blurIcon = root.findViewById(R.id.seek_bar_blur_icon);
        blurIcon.setOnClickListener(this);
        hideKeyboardButton = root.findViewById(R.id.seek_bar_blur_hide_keyboard);
        hideKeyboardButton.setOnClickListener(this);
    }

    /**
     * Maps progress to 1 plus a quarter per step, so progress 20 gives 1 + 20/4 = 6.0.
     */
    public float getBlurValue() {
        // The base minimum progress is 1
        return 1.0f + (seekBar.getProgress() / 4f);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float curBlurValue = getBlurValue();
        // Throttles updates: from a baseline of 1.0, progress 8 gives 3.0, a difference of exactly
        // 2, and is skipped, while progress 9 gives 3.25 and is sent.
        if (Math.abs(blurValue - curBlurValue) > 2 && listener != null) {
            blurValue = getBlurValue();
            listener.onBlurChanged(blurValue, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        blurValue = getBlurValue();
        // doAnalytics
        com.bralerix.event.app.EventReporter.Extra keyValues = new com.bralerix.event.app.EventReporter.Extra();
        keyValues.put("type", "blur");
        com.bralerix.event.app.EventReporter.report("custom_background",
                "slide",
                "show",
                keyValues);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            blurValue = getBlurValue();
            // The final value is sent even when it is close to the last one, so the listener
            // always gets a closing call.
            listener.onBlurChanged(blurValue, true);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.seek_bar_blur_hide_keyboard) {
            if (listener == null) {
                return;
            }
            listener.onHideKeyboard();
        }
    }
}
