/*
 * Shows download progress on the ThemeDetailActivity page and copies each value into the pack view
 * model's downloadProgress. The first valid update also opens a DownloadProgressDialog.
 */
package observers;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.theme.detail.DownloadProgressDialog;
import databinding.ThemeDetailBinding;
import themedetail.PackViewModel;
import views.ViewUtils;

public final class ProgressObserver implements Observer<Integer> {
    public final Object owner;
    public final int index;

    public ProgressObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Integer progress) {
        // Null and negative values are ignored, so a value such as -1 leaves the bar and label
        // unchanged.
        if (index != 4 || !(owner instanceof ThemeDetailActivity) || progress == null || progress < 0) {
            return;
        }
        ThemeDetailActivity activity = (ThemeDetailActivity) owner;
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        binding.pbDownloadPercent.setProgress(progress);
        binding.tvDownloadPercent.setText(progress + "%");
        ViewUtils.show(binding.pbDownloadPercent);
        ViewUtils.show(binding.tvDownloadPercent);
        PackViewModel packViewModel = activity.getPackViewModel();
        packViewModel.downloadProgress.setValue(progress);
        FragmentManager manager = activity.getSupportFragmentManager();
        // dialogShown stops the dialog from opening twice. isStateSaved prevents showing a
        // fragment after state is saved, which FragmentManager rejects; in that case the dialog is
        // tried again on the next update.
        if (!Boolean.TRUE.equals(packViewModel.dialogShown.getValue()) && !manager.isStateSaved()) {
            packViewModel.dialogShown.setValue(Boolean.TRUE);
            packViewModel.applyState.setValue(Boolean.FALSE);
            new DownloadProgressDialog().show(manager, "download_progress");
        }
    }
}
