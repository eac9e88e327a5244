/*
 * Applies the app's no-action-bar theme to an activity. It must run before the activity inflates
 * its views, or those views will not use the theme.
 */
package helper;

import android.app.Activity;

import com.ikeyboard.theme.cool.girl.style.R;

public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void apply(Activity activity) {
        activity.setTheme(R.style.AppTheme_NoActionBar);
    }
}
