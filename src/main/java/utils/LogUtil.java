package utils;

import android.util.Log;

public final class LogUtil {

    public static void logException(Throwable e) {
        Log.w("LogUtil", e);
    }
}
