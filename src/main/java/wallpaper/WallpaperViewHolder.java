/*
 * Grid cell that shows a wallpaper thumbnail and, on each bind, attaches a click listener tagged
 * with the bound wallpaper.
 */
package wallpaper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.cool.girl.style.R;

import app.keyboard.menu.TaggedClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    /**
     * The click callback is fixed at construction and kept for the holder's lifetime.
     */
    public final Function1<Wallpaper, Unit> onItemClick;
    public final ImageView imageView;

    public WallpaperViewHolder(View itemView, Function1<Wallpaper, Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        imageView = itemView.findViewById(R.id.wallpaper_thumb);
    }

    public void bind(Wallpaper wallpaper) {
        // Glide shows the placeholder until the thumbnail loads, and centerCrop fills the cell.
        Glide.with(itemView.getContext()).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder).centerCrop().into(imageView);
        // A new listener is set on every bind, so a recycled view carries the wallpaper it now
        // shows, not an earlier one.
        itemView.setOnClickListener(new TaggedClickListener(this, wallpaper, 1));
    }
}
