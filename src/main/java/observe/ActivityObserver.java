/*
 * Observer for TryoutKeyboardActivity, used only with index 5, that switches the try-out screen on
 * the observed enabled flag.
 */
package observe;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutBinding;
import uiutil.KeyboardHelper;
import views.ViewUtils;

public final class ActivityObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public ActivityObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean enabled) {
        if (index != 5 || !(owner instanceof TryoutKeyboardActivity)) {
            return;
        }
        TryoutBinding binding = ((TryoutKeyboardActivity) owner).getBinding();
        // True hides the preview and activation panels and opens the soft keyboard on the try-out
        // field. False or null shows the activation panel and its text.
        if (Boolean.TRUE.equals(enabled)) {
            ViewUtils.hide(binding.flPreview);
            ViewUtils.hide(binding.flActivate);
            KeyboardHelper.showInput(binding.etKeyboardTry);
        } else {
            ViewUtils.show(binding.flActivate);
            ViewUtils.show(binding.tvActivate);
        }
    }
}
