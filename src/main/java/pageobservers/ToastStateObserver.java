/*
 * Observer tied to a DiyThemeSaveActivity and an index; onChanged leaves every value unhandled, so
 * it has no visible effect.
 */
package pageobservers;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

public final class ToastStateObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public ToastStateObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
    }
}
