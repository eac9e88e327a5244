/*
 * For index 3, hands each value, cast unchecked to List, to the AppSettingsActivity owner's
 * adapter as its new items.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.List;

public final class ItemsObserver implements Observer<Object> {
    public final Object owner;
    public final int index;

    public ItemsObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        if (index == 3) {
            ((AppSettingsActivity) owner).adapter.setItems((List) value);
        }
    }
}
