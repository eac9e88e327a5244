/*
 * Popup base: subclasses build the view, onShow does nothing by default and onDestroy clears view.
 */
package overlay;

import android.content.Context;
import android.view.View;

public abstract class PopupBase {
    public View view;

    public abstract View createView(Context context);

    public void onShow(String type) {
    }

    public void onDestroy() {
        view = null;
    }
}
