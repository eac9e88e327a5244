package plugins;

import android.util.Log;

/** Where errors that cannot be delivered to a caller are reported. */
public final class RxJavaPlugins {

    public static void onError(Throwable error) {
        Log.e("RxJavaPlugins", "undeliverable error", error);
    }
}
