/*
 * Holds a wallpaper list item: a ConstraintLayout root, a HorizontalRecyclerView previewRV and two
 * AppCompatTextViews, tvAction and tvAuthorName. The constructor stores them as passed. Since the
 * two text views share a type, passing them in the wrong order compiles and swaps them.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class WallpaperItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HorizontalRecyclerView previewRV;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvAuthorName;

    public WallpaperItemBinding(ConstraintLayout root, HorizontalRecyclerView previewRV, AppCompatTextView tvAction, AppCompatTextView tvAuthorName) {
        this.root = root;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
