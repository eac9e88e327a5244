package diyobservers;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/** Observer of DiyThemeSaveActivity's purchase state; that state is never posted, so it has no case. */
public final class PurchaseObserver implements Observer<Object> {
    public final DiyThemeSaveActivity owner;
    public final int index;

    public PurchaseObserver(DiyThemeSaveActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
    }
}
