/*
 * Observer that holds an owner and an index; its onChanged ignores every event.
 */
package observe;

import androidx.lifecycle.Observer;

public final class ActivityEventObserver implements Observer<Object> {
    public final Object owner;
    public final int index;

    public ActivityEventObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object event) {
    }
}
