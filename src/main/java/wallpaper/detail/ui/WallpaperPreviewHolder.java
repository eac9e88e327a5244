/*
 * Holder for the wallpaper preview row. It keeps the row's binding and the callback for the
 * preview's action.
 */
package wallpaper.detail.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    public final WallpaperItemBinding binding;
    public final Function0<Unit> onAction;

    public WallpaperPreviewHolder(WallpaperItemBinding binding, Function0<Unit> onAction) {
        // The binding's root becomes the holder's item view.
        super(binding.root);
        this.binding = binding;
        this.onAction = onAction;
    }
}
