/*
 * Holds the exit dialog's FrameLayout root and its two TextViews, noTV and okTV, stored as passed;
 * getRoot returns the FrameLayout type rather than View.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ExitAppDialogFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView noTV;
    public final TextView okTV;

    public ExitAppDialogFragmentBinding(FrameLayout rootView, TextView noTV, TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
