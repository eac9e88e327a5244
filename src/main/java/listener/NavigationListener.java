/*
 * Click listener that finishes the owner, cast to Activity, when index is 4; every other index
 * ignores the click.
 */
package listener;

import android.app.Activity;
import android.view.View;

public final class NavigationListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public NavigationListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 4) {
            ((Activity) owner).finish();
        }
    }
}
