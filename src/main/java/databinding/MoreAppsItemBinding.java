/*
 * Binds a list item that has an optional name label and one image, offering the image under two
 * field names.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MoreAppsItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView nameTV;
    public final ImageView previewIV;
    public final ImageView imageView;

    public MoreAppsItemBinding(View rootView, TextView nameTV, ImageView previewIV) {
        this.rootView = rootView;
        this.nameTV = nameTV;
        this.previewIV = previewIV;
        // imageView and previewIV always refer to the same ImageView, because both constructors
        // end up here.
        this.imageView = previewIV;
    }

    public MoreAppsItemBinding(ImageView rootView, ImageView imageView) {
        // With this constructor nameTV is null and the root is the image itself, so code that
        // reads nameTV must check for null.
        this(rootView, null, imageView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
