/*
 * Persists the user's agreement flag in a private "privacy" preference file: load copies the
 * stored value, false when missing, into the static field, and save writes the field back.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrivacyState {
    public static boolean hasUserAgreeConditions;

    private PrivacyState() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public static void load(Context context) {
        hasUserAgreeConditions = prefs(context).getBoolean("agree", false);
    }

    public static void save(Context context) {
        prefs(context).edit().putBoolean("agree", hasUserAgreeConditions).apply();
    }
}
