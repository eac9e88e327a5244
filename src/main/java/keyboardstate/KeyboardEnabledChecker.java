/*
 * Returns the opposite of needsSetup: true only when this IME is both enabled and chosen as the
 * default.
 */
package keyboardstate;

import android.content.Context;

import keyboardsetup.KeyboardSetupChecker;

public final class KeyboardEnabledChecker {

    private KeyboardEnabledChecker() {
    }

    public static boolean isEnabled(Context context) {
        return !KeyboardSetupChecker.needsSetup(context);
    }
}
