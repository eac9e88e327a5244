package wallpaper.detail.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperItemBinding;
import jk.m_2;
import tk.a_2;

public final class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final WallpaperItemBinding binding;
    public final a_2<m_2> onAction;

    public static final class Companion {
    }

    public WallpaperPreviewHolder(WallpaperItemBinding binding, a_2<m_2> onAction) {
        super(binding.root);
        this.binding = binding;
        this.onAction = onAction;
    }
}
