package ime;

import android.content.Context;

import keyboardsetup.KeyboardSetupChecker;

/** The keyboard-setup check under the name home uses: {@link KeyboardSetupChecker}. */
public final class ImeStatus {

    private ImeStatus() {
    }

    public static boolean needsSetup(Context context) {
        return KeyboardSetupChecker.needsSetup(context);
    }
}
