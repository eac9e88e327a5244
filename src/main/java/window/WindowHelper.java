/*
 * Sets an activity's soft-input mode.
 */
package window;

import android.app.Activity;
import android.view.WindowManager;

public final class WindowHelper {

    private WindowHelper() {
    }

    public static void apply(Activity activity) {
        // ADJUST_RESIZE makes the window shrink above the keyboard, and STATE_HIDDEN keeps the
        // keyboard closed when the window is first shown; the two flags sit in separate bit
        // fields, so OR combines them.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
