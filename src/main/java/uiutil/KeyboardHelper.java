/*
 * Static helpers around InputMethodManager: checking whether a view holds the soft keyboard,
 * showing the keyboard for a view, and hiding it for the activity's focused view.
 */
package uiutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static boolean isInputShown(Context context, View view) {
        // Both conditions are required: the view must have focus, and the input method must be
        // active for that view.
        return view.hasFocus() && imm(context).isActive(view);
    }

    public static void showInput(View view) {
        // The view must have focus for showSoftInput to act on it, so focus is requested first.
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void cleanup(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
