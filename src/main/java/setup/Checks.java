package setup;

import android.content.Context;

import keyboardsetup.KeyboardSetupChecker;

/** The keyboard-setup check under the name the app menu uses; true: setup is needed. */
public final class Checks {

    private Checks() {
    }

    public static boolean hasRequiredPermissions(Context context) {
        return KeyboardSetupChecker.needsSetup(context);
    }
}
