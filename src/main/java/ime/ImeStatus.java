/*
 * Reports whether the keyboard still needs setup by deferring to KeyboardSetupChecker: true unless
 * this IME is both enabled and the default.
 */
package ime;

import android.content.Context;

import keyboardsetup.KeyboardSetupChecker;

public final class ImeStatus {

    private ImeStatus() {
    }

    public static boolean needsSetup(Context context) {
        return KeyboardSetupChecker.needsSetup(context);
    }
}
