/*
 * Reads and writes the floating-keyboard preference under pref_float_keyboard; the value reads as
 * off when it was never set.
 */
package floatprefs;

import prefs.PrefUtils;

public final class FloatPrefs {
    public static final String KEY_FLOAT_KEYBOARD = "pref_float_keyboard";

    private FloatPrefs() {
    }

    public static boolean isFloatKeyboard() {
        return PrefUtils.getBoolean(KEY_FLOAT_KEYBOARD, false);
    }

    public static void setFloatKeyboard(boolean on) {
        PrefUtils.putBoolean(KEY_FLOAT_KEYBOARD, on);
    }
}
