package base;

import android.view.View;

/** Holds the view of one keyboard menu panel. */
public abstract class MenuHolder {
    public final View view;

    public MenuHolder(View view) {
        this.view = view;
    }
}
