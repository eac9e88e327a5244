/*
 * Holder for a "more wallpapers" cell that shows only a thumbnail, with no click handling of its
 * own.
 */
package wallpaperitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;

public final class WallpaperItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final ImageView imageView;

    public static final class Companion {
        public WallpaperItemViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            return new WallpaperItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_wallpaper_item, parent, false));
        }
    }

    public WallpaperItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.wallpaper_thumb);
    }

    public void bind(Wallpaper wallpaper) {
        // Glide shows the placeholder until the thumbnail loads and center-crops the image into
        // the cell.
        Glide.with(itemView.getContext()).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder).centerCrop().into(imageView);
    }
}
