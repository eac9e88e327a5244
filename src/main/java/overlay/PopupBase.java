package overlay;

import android.content.Context;
import android.view.View;

/**
 * A board shown inside the keyboard's window: FeatureManager adds the view createView makes and calls
 * onShow; closing removes the view and calls onDestroy.
 */
public abstract class PopupBase {
    public View view;

    public abstract View createView(Context context);

    public void onShow(String type) {
    }

    public void onDestroy() {
        view = null;
    }
}
