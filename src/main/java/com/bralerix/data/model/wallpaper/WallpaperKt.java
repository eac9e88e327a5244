/*
 * Tracks wallpaper unlocks as boolean preferences named wallpaper_unlocked_ plus the key, so key
 * abc uses wallpaper_unlocked_abc; isLocked needs a non-null wallpaper with the lock flag set and
 * no stored true, and unlock throws on a null wallpaper.
 */
package com.bralerix.data.model.wallpaper;

import prefs.PrefUtils;

public final class WallpaperKt {

    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.lock && !PrefUtils.getBoolean("wallpaper_unlocked_" + wallpaper.key, false);
    }

    public static void unlock(Wallpaper wallpaper) {
        PrefUtils.putBoolean("wallpaper_unlocked_" + wallpaper.key, true);
    }
}
