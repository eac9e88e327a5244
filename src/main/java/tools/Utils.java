/*
 * Small static helpers: dp converts density-independent pixels through DisplayUtils, and bundle
 * packs three strings into a Bundle.
 */
package tools;

import android.content.Context;
import android.os.Bundle;

public final class Utils {
    private Utils() {
    }

    public static int dp(Context context, float dp) {
        return util.DisplayUtils.dpToPx(context, dp);
    }

    /**
     * The Bundle is sized for exactly the three entries it gets, stored under the keys "name",
     * "key" and "source".
     */
    public static Bundle bundle(String source, String name, String key) {
        Bundle bundle = new Bundle(3);
        bundle.putString("name", name);
        bundle.putString("key", key);
        bundle.putString("source", source);
        return bundle;
    }
}
