/*
 * Checks system settings for this app's keyboard. isEnabled scans the enabled input method list,
 * isPicked compares the default input method, and needsSetup is true unless both hold. Both
 * compare against a ComponentName built from the package name and the LatinIME class.
 */
package keyboardsetup;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class KeyboardSetupChecker {

    private KeyboardSetupChecker() {
    }

    public static ComponentName imeComponent(Context context) {
        return new ComponentName(context.getPackageName(), "com.android.inputmethod.latin.LatinIME");
    }

    public static boolean isEnabled(Context context) {
        String list = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        // A null or empty setting means nothing is enabled.
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        // Entries are split on ':' and any ';' suffix is dropped before parsing. For example,
        // a/b.C;1:x/y.Z yields a/b.C and x/y.Z.
        for (String entry : list.split(":")) {
            // A malformed entry parses to null and never matches.
            if (imeComponent(context).equals(ComponentName.unflattenFromString(entry.split(";")[0]))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPicked(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // A missing default input method gives false.
        return id != null && imeComponent(context).equals(ComponentName.unflattenFromString(id));
    }

    public static boolean needsSetup(Context context) {
        return !isEnabled(context) || !isPicked(context);
    }
}
