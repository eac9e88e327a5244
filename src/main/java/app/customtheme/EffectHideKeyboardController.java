/*
 * Wires a hide-keyboard button inside an effect panel view and forwards its taps to a
 * ThemeEffectListener. The whole view starts hidden, because the constructor calls hide. Taps on
 * other ids, or taps with no listener, do nothing.
 */
package app.customtheme;

import android.view.View;

import com.ikeyboard.theme.cool.girl.style.R;

public final class EffectHideKeyboardController implements View.OnClickListener {
    public View view;

    public EffectPanel.ThemeEffectListener listener;

    public EffectHideKeyboardController(View view, EffectPanel.ThemeEffectListener listener) {
        this.view = view;
        view.findViewById(R.id.button_effect_hide_keyboard).setOnClickListener(this);
        this.listener = listener;
        hide();
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId != R.id.button_effect_hide_keyboard) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onHideKeyboard();
    }
}
