/*
 * Detects the soft keyboard showing or hiding by watching a root view's global layouts. Each
 * layout measures how far the visible frame's bottom sits above screenHeight. When that gap
 * crosses a quarter of the screen, shown flips and every registered callback is told, but only
 * when the state changes.
 */
package keyboardlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface Callback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View rootView;
    public final int screenHeight;
    public final List<Callback> callbacks = new ArrayList<>();
    /**
     * Starts false, so a first layout with the keyboard hidden notifies nobody.
     */
    public boolean shown;

    public KeyboardLayoutObserver(View rootView, int screenHeight) {
        this.rootView = rootView;
        this.screenHeight = screenHeight;
        // Registered at construction. Callbacks added to the list later still receive later
        // changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        // Example: with screenHeight 2000 and frame.bottom 1200, the gap of 800 exceeds 500, so
        // the keyboard counts as shown.
        boolean nowShown = screenHeight - frame.bottom > screenHeight / 4;
        if (nowShown != shown) {
            shown = nowShown;
            for (Callback callback : callbacks) {
                if (shown) {
                    callback.onKeyboardShown();
                } else {
                    callback.onKeyboardHidden();
                }
            }
        }
    }
}
