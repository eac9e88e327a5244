/*
 * Click listener whose index picks the action; only index 1 acts, casting owner to a wallpaper
 * preview holder and invoking its onAction.
 */
package previewaction;

import android.view.View;

import wallpaper.detail.ui.WallpaperPreviewHolder;

public final class ApplyClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ApplyClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            ((WallpaperPreviewHolder) owner).onAction.invoke();
        }
    }
}
