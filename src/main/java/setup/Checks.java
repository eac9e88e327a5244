/*
 * Delegates the keyboard setup check to KeyboardSetupChecker without adding logic.
 */
package setup;

import android.content.Context;

import keyboardsetup.KeyboardSetupChecker;

public final class Checks {

    private Checks() {
    }

    public static boolean needsSetup(Context context) {
        return KeyboardSetupChecker.needsSetup(context);
    }
}
