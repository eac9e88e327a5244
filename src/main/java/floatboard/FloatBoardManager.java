/*
 * Switches floating keyboard mode. It sets the in-memory flag, saves it to preferences, then asks
 * a running LatinIME to reload its input view so the change shows at once.
 */
package floatboard;

import com.android.inputmethod.latin.LatinIME;

import floatprefs.FloatPrefs;
import floatstate.FloatState;

public final class FloatBoardManager {
    private static final FloatBoardManager instance = new FloatBoardManager();

    public static FloatBoardManager getInstance() {
        return instance;
    }

    public void setFloating(boolean on) {
        FloatState.floating = on;
        FloatPrefs.setFloatKeyboard(on);
        // Without a running service, only the flag and the stored preference change.
        if (LatinIME.instance != null) {
            LatinIME.instance.switcher.reloadInputView();
        }
    }
}
