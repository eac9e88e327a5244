/*
 * Reads string preferences from the shared preference file that PrefUtils opens.
 */
package prefs;

public final class PrefReader {
    private PrefReader() {
    }

    public static String getString(String key, String defValue) {
        return PrefUtils.prefs().getString(key, defValue);
    }
}
