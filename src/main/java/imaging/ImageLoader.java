/*
 * Loads the bundled home header drawable into an ImageView with Glide, center-cropped, with the
 * request bound to the activity's lifecycle.
 */
package imaging;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Activity activity, ImageView view) {
        Glide.with(activity).load(R.drawable.bg_home_header).centerCrop().into(view);
    }
}
