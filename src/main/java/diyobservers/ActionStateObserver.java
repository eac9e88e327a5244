/*
 * Switches the save screen between its apply button and its ad views as the action state changes.
 */
package diyobservers;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import databinding.ActivityDiyThemeSaveBinding;
import diysave.ThemeSaveAction;
import views.ViewUtils;

public final class ActionStateObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public ActionStateObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        // Only index 2 acts. APPLY hides the ad view and shows the apply text; PURCHASE or null
        // hides the apply text and has the activity update its ad views.
        if (index == 2) {
            ActivityDiyThemeSaveBinding binding = owner.getBinding();
            if (value == ThemeSaveAction.APPLY) {
                ViewUtils.hide(binding.bgAdView);
                ViewUtils.show(binding.tvDiyThemeSaveApply);
            } else {
                ViewUtils.hide(binding.tvDiyThemeSaveApply);
                owner.updateAdViews();
            }
        }
    }
}
