/*
 * For index 5 with a ThemeDetailActivity owner, shows the loading bar on true. On false or null it
 * sets the bar to GONE, which also removes its layout space.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;

public final class LoadingObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public LoadingObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (index == 5 && owner instanceof ThemeDetailActivity) {
            ((ThemeDetailBinding) ((ThemeDetailActivity) owner).getBinding()).loadingBar
                    .setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
