/*
 * Inflates the selector layout and hands it to a new SelectorPanel, which is not stored, before
 * returning the root view.
 */
package popup;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.cool.girl.style.R;

import app.keyboard.menu.SelectorPanel;

import overlay.PopupBase;

public final class SelectorPopup extends PopupBase {
    @Override
    public View createView(Context context) {
        View root = View.inflate(context, R.layout.popup_selector, null);
        new SelectorPanel(context, root);
        return root;
    }
}
