/*
 * Click listener for related-wallpaper cells. It looks up the clicked row's wallpaper and passes
 * it to the adapter's wallpaper callback.
 */
package wallpaperclick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;

import wallpaper.detail.ui.WallpaperListAdapter;

public final class MoreWallpaperClickListener implements View.OnClickListener {
    public final WallpaperListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int index;

    public MoreWallpaperClickListener(WallpaperListAdapter adapter, RecyclerView.ViewHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it reflects any insertions or removals made since
        // the holder was bound.
        int position = holder.getAdapterPosition();
        // Only tag 1 triggers an action. NO_POSITION means the holder is no longer tied to an
        // adapter row, and a missing callback means nothing listens.
        if (index == 1 && position != RecyclerView.NO_POSITION && adapter.onWallpaperClick != null) {
            // The cast requires the row at this position to be a WallpaperItem.
            adapter.onWallpaperClick.invoke(((WallpaperItem) adapter.items.get(position)).getWallpaper());
        }
    }
}
