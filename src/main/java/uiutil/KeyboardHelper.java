package uiutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft input of a screen's text field. */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Whether the field has focus and the input method is serving it. */
    public static boolean isInputShown(Context context, View view) {
        return view.hasFocus() && imm(context).isActive(view);
    }

    public static void showInput(View view) {
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the soft input before the screen closes. */
    public static void cleanup(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
