/*
 * Static helper that starts SetupKeyboardActivity from a given activity; the class cannot be
 * instantiated.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

public final class ThemeNavigator {
    private ThemeNavigator() {
    }

    public static void openKeyboardSetup(Activity activity) {
        activity.startActivity(new Intent(activity, SetupKeyboardActivity.class));
    }
}
