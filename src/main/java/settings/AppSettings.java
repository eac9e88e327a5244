/*
 * Counts enabled input methods from the secure settings list.
 */
package settings;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class AppSettings {

    private AppSettings() {
    }

    public static int getKeyboardCount(Context context) {
        String list = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        // The list is colon-separated, so "a/.A:b/.B" gives 2, and null or empty gives 0.
        return TextUtils.isEmpty(list) ? 0 : list.split(":").length;
    }
}
