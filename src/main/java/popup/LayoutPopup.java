package popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import overlay.PopupBase;

import app.keyboard.menu.LayoutMenuHolder;

public final class LayoutPopup extends PopupBase {
    @Override
    public View createView(Context context) {
        // The view is inflated with LatinIME.instance rather than the given context. The given context is
        // used only for logging.
        LatinIME host = LatinIME.instance;
        SettingsLinearLayout panel = (SettingsLinearLayout) View.inflate(host, R.layout.popup_layout, null);
        new LayoutMenuHolder(host, panel);
        // Logged every time the view is created, not once per popup.
        AppEventLogger.logEvent(context, "keyboard_menu_setting", "layout", "item");
        return panel;
    }
}
