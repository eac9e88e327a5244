package com.bralerix.data.model.wallpaper;

import com.bralerix.data.model.Item;

/** The wallpaper screen's top row: the wallpaper's preview pages, author and action. */
public final class WallpaperPreviewItem implements Item {
    public final Wallpaper wallpaper;

    public WallpaperPreviewItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
