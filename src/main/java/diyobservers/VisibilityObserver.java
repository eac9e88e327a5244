/*
 * Shows or hides the theme preview container from a Boolean state, acting only when index is 1.
 */
package diyobservers;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import android.view.View;

public final class VisibilityObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public VisibilityObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 1) {
            // Only Boolean.TRUE shows it; false or null give INVISIBLE, which keeps the layout
            // space reserved.
            owner.getBinding().themePreviewLayout.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
