/*
 * List entry wrapping one Wallpaper, kept in a final field and returned by getWallpaper.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.wallpaper.Wallpaper;

public final class WallpaperItem implements Item {
    public final Wallpaper wallpaper;

    public WallpaperItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
