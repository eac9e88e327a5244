/*
 * Feeds progress into a DownloadProgressDialog's bar and percent label when index is 6, skipping
 * null. For example, 42 sets the bar to 42 and the label to 42%.
 */
package observers;

import androidx.lifecycle.Observer;

import app.theme.detail.DownloadProgressDialog;
import databinding.DownloadProgressDialogFragmentBinding;

public final class IndexedObserver implements Observer<Integer> {
    public final Object owner;
    public final int index;

    public IndexedObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Integer progress) {
        if (index == 6 && owner instanceof DownloadProgressDialog && progress != null) {
            DownloadProgressDialogFragmentBinding binding = ((DownloadProgressDialog) owner).viewBinding;
            binding.pbDownloadPercent.setProgress(progress);
            binding.tvDownloadPercent.setText(progress + "%");
        }
    }
}
