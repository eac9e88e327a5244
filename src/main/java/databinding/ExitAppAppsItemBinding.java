/*
 * Holds one list item's RatioFrameLayout root and its preview image; getRoot keeps the root's own
 * type, so callers need no cast.
 */
package databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

public final class ExitAppAppsItemBinding implements ViewBinding {
    public final RatioFrameLayout rootView;
    public final ImageView previewIV;

    public ExitAppAppsItemBinding(RatioFrameLayout rootView, ImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @Override
    public RatioFrameLayout getRoot() {
        return rootView;
    }
}
