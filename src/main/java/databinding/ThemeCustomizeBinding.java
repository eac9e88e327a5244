/*
 * Holds a root and a recyclerView that are both HorizontalRecyclerView; the constructor does not
 * require them to differ, so one view may fill both fields.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class ThemeCustomizeBinding implements ViewBinding {
    public final HorizontalRecyclerView rootView;
    public final HorizontalRecyclerView recyclerView;

    public ThemeCustomizeBinding(HorizontalRecyclerView rootView, HorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public HorizontalRecyclerView getRoot() {
        return rootView;
    }
}
