/*
 * Logs any error passed in at error level, including its stack trace.
 */
package plugins;

import android.util.Log;

public final class RxJavaPlugins {

    public static void onError(Throwable error) {
        Log.e("RxJavaPlugins", "undeliverable error", error);
    }
}
