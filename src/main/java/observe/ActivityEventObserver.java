package observe;

import androidx.lifecycle.Observer;

/** One case per (owner, index) pair that the files create; the try-out screen posts no event yet. */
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
