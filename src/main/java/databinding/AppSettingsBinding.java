/*
 * Holds the settings screen's root, list and toolbar exactly as the caller passes them; the
 * constructor does no lookups or null checks, and getRoot returns the LinearLayout root typed as a
 * plain View.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AppSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerList;
    public final Toolbar toolBar;

    public AppSettingsBinding(LinearLayout root, RecyclerView recyclerList, Toolbar toolBar) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
