/*
 * For index 1, casts each non-null value to CustomThemeInfo and binds it into the DIY save
 * screen's preview holder; null values are ignored.
 */
package loadobservers;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import customtheme.CustomThemeInfo;

public final class ThemeLoadObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public ThemeLoadObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 1 && value != null) {
            owner.mPreviewHolder.bind((CustomThemeInfo) value);
        }
    }
}
