/*
 * Alias for KeyboardSetupChecker.needsSetup: true until this IME is enabled and set as the
 * default.
 */
package keyboardsetup;

import android.content.Context;

public final class KeyboardChecker {

    private KeyboardChecker() {
    }

    public static boolean needsSetup(Context context) {
        return KeyboardSetupChecker.needsSetup(context);
    }
}
