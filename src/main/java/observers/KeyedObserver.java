/*
 * Dismisses a DownloadProgressDialog owner, allowing state loss, when index is 7 and the value is
 * false; true and null leave it open.
 */
package observers;

import androidx.lifecycle.Observer;

import app.theme.detail.DownloadProgressDialog;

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
            ((DownloadProgressDialog) owner).dismissAllowingStateLoss();
        }
    }
}
