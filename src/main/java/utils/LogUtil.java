package utils;

import android.util.Log;

/** Writes caught exceptions to the log. */
public final class LogUtil {

    public static void logException(Throwable e) {
        Log.w("LogUtil", e);
    }
}
