/*
 * List entry holding the Wallpaper to preview, set once and returned by getWallpaper.
 */
package com.bralerix.data.model.wallpaper;

import com.bralerix.data.model.Item;

public final class WallpaperPreviewItem implements Item {
    public final Wallpaper wallpaper;

    public WallpaperPreviewItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
