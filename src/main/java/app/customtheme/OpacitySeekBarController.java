/*
 * Links an opacity seek bar to a ThemeEffectListener: each progress change is sent on as an
 * opacity from 0 to 255, and the hide-keyboard button calls onHideKeyboard. A cover view stays in
 * the layout until enableOpacityColor removes it and tints the thumb; hide removes the whole
 * control.
 */
package app.customtheme;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ikeyboard.theme.cool.girl.style.R;

public final class OpacitySeekBarController
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public View root;
    public View hideKeyboardButton;
    public View coverView;
    public SeekBar opacitySeekBar;
    public EffectPanel.ThemeEffectListener listener;

    public OpacitySeekBarController(View root, EffectPanel.ThemeEffectListener listener) {
        this.root = root;
        this.listener = listener;
        opacitySeekBar = root.findViewById(R.id.seek_bar_opacity);
        ImageView opacityIcon = root.findViewById(R.id.seek_bar_opacity_icon);
        opacityIcon.setOnClickListener(this);

        hideKeyboardButton = root.findViewById(R.id.seek_bar_opacity_hide_keyboard);
        // A maximum of 255 lets progress be used directly as an 8-bit alpha, so getOpacity needs
        // no scaling: the middle of the bar is about 127.
        opacitySeekBar.setMax(255);
        hideKeyboardButton.setOnClickListener(this);
        coverView = root.findViewById(R.id.seek_bar_opacity_cover);

        coverView.setOnClickListener(this);
    }

    public int getOpacity() {
        return opacitySeekBar.getProgress();
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }

    public void enableOpacityColor() {
        int color = root.getResources().getColor(R.color.opacity_seek_bar_color_enable);
        Drawable d = opacitySeekBar.getThumb();
        if (d != null) {
            // SRC_ATOP paints the enabled colour over the thumb's own shape and leaves its
            // transparent area alone.
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        coverView.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.seek_bar_opacity_hide_keyboard) {
            if (listener == null) {
                return;
            }
            listener.onHideKeyboard();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is forwarded, whether it came from a drag or from code, with no throttling
        // like the blur control's.
        if (listener != null) {
            int opacity = getOpacity();
            listener.onOpacityChanged(opacity);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }
}
