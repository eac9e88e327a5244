/*
 * Shorthand for showing or hiding a view.
 */
package views;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hide(View view) {
        // GONE removes the view from layout as well as hiding it, so the space it took is freed.
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
