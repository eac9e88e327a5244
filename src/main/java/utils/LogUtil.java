/*
 * Logging constants and a helper that writes a throwable as a warning.
 */
package utils;

import android.util.Log;

public final class LogUtil {
    public static final String TAG = "ThemeApp";
    public static boolean debug = false;

    public static void logException(Throwable e) {
        // The throwable is logged with its stack trace under the "LogUtil" tag, not under TAG.
        Log.w("LogUtil", e);
    }
}
