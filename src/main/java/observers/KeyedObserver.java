package observers;

import androidx.lifecycle.Observer;

import app.theme.detail.DownloadProgressDialog;

/** One case per (owner, index) pair that the files create. */
public final class KeyedObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public KeyedObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean wanted) {
        if (index == 7 && owner instanceof DownloadProgressDialog && Boolean.FALSE.equals(wanted)) {
            // The progress dialog closes when the detail no longer wants it.
            ((DownloadProgressDialog) owner).dismissAllowingStateLoss();
        }
    }
}
