/*
 * Singleton holding the keyboard locale, read once at class load from a stored language tag that
 * defaults to the device locale's tag.
 */
package session;

import java.util.Locale;

import prefs.PrefReader;

public final class Session {
    public static final Session INSTANCE = new Session();
    public static final String KEY_LANGUAGE = "pref_keyboard_language";
    public Locale current;

    private Session() {
        current = Locale.forLanguageTag(PrefReader.getString(KEY_LANGUAGE, Locale.getDefault().toLanguageTag()));
    }
}
