/*
 * Shows the quick theme panel in a popup. createView builds a QuickThemePanel, passes it the
 * themeId that was set beforehand, and keeps the panel. onDestroy then uses it to remove the
 * panel's theme listener from ThemeManager.
 */
package popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;

import app.keyboard.menu.QuickThemePanel;

import overlay.PopupBase;

import theme.ThemeManager;

public final class QuickThemePopup extends PopupBase {
    public String themeId;
    public QuickThemePanel quickThemePanel;

    @Override
    public View createView(Context context) {
        LatinIME host = LatinIME.instance;
        View root = View.inflate(context, R.layout.popup_quick_theme_new, null);
        quickThemePanel = new QuickThemePanel(context, root, host);
        // themeId must be set before createView runs; a later change does not reach the panel.
        quickThemePanel.themeId = themeId;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quickThemePanel stays null if createView never ran, so there is then nothing to remove.
        if (quickThemePanel != null) {
            ThemeManager.Holder.instance.removeThemeListener(quickThemePanel);
        }
    }
}
