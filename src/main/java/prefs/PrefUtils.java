/*
 * Static helpers that read and write booleans and strings in one private preference file, looked
 * up through the global application context on each call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public final class PrefUtils {
    private PrefUtils() {
    }

    public static SharedPreferences prefs() {
        Context context = AppContextHolder.getInstance().getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() writes to disk asynchronously, so readers see the value at once even before it
        // is persisted.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
