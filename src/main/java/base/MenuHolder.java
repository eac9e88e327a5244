/*
 * Base for holders that keep one final reference to the view they wrap, set once at construction.
 */
package base;

import android.view.View;

public abstract class MenuHolder {
    public final View view;

    public MenuHolder(View view) {
        this.view = view;
    }
}
