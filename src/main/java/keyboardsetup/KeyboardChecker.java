package keyboardsetup;

import android.content.Context;

/** The keyboard-setup check under the name the theme creator uses: {@link KeyboardSetupChecker}. */
public final class KeyboardChecker {

    private KeyboardChecker() {
    }

    public static boolean needsSetup(Context context) {
        return KeyboardSetupChecker.needsSetup(context);
    }
}
