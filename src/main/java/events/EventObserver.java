/*
 * Observes a Boolean lifecycle value and swaps a DownloadProgressDialog's progress views for its
 * completion views once the value becomes true.
 */
package events;

import androidx.lifecycle.Observer;

import app.theme.detail.DownloadProgressDialog;
import databinding.DownloadProgressDialogFragmentBinding;
import views.ViewUtils;

public final class EventObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public EventObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean done) {
        // Null and false do nothing, because Boolean.TRUE.equals never unboxes. Any index other
        // than 4, or any other owner type, also leaves the views untouched.
        if (index == 4 && owner instanceof DownloadProgressDialog && Boolean.TRUE.equals(done)) {
            // The binding is read when the callback fires, so the dialog must still hold its
            // viewBinding at that point.
            DownloadProgressDialogFragmentBinding binding = ((DownloadProgressDialog) owner).viewBinding;
            ViewUtils.hide(binding.loadingBar);
            ViewUtils.hide(binding.pbDownloadPercent);
            ViewUtils.hide(binding.tvDownloadPercent);
            ViewUtils.show(binding.ivDownloadComplete);
            ViewUtils.show(binding.tvAction);
        }
    }
}
