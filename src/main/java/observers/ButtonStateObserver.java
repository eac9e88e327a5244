/*
 * Updates the ThemeDetailActivity action button from each DownloadStatus. It also turns the first
 * status after a download starts into either downloadDone or applyFail on the theme view model.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.cool.girl.style.R;

import app.theme.detail.DownloadStatus;
import app.theme.detail.ThemeDetailViewModel;
import databinding.ThemeDetailBinding;
import views.ViewUtils;

public final class ButtonStateObserver implements Observer<DownloadStatus> {
    /**
     * Indexed by DownloadStatus ordinal, so its order must match the enum's constants; two
     * consecutive statuses share the downloading text.
     */
    private static final int[] TEXTS = {R.string.theme_detail_applied, R.string.theme_detail_apply,
            R.string.theme_detail_download, R.string.theme_detail_downloading, R.string.theme_detail_downloading,
            R.string.theme_detail_free};
    public final Object owner;
    public final int index;

    public ButtonStateObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(DownloadStatus status) {
        if (index != 4 || !(owner instanceof ThemeDetailActivity) || status == null) {
            return;
        }
        ThemeDetailActivity activity = (ThemeDetailActivity) owner;
        ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
        // In setup mode the button is left as it is and a pending downloadStarted is not consumed.
        if (activity.isSetupMode()) {
            return;
        }
        binding.tvAction.setText(TEXTS[status.ordinal()]);
        ViewUtils.show(binding.tvAction);
        ThemeDetailViewModel viewModel = activity.getThemeViewModel();
        // The flag is reset first, so only one status per download is treated as its outcome.
        // APPLIED or APPLY mean success; any other status means failure.
        if (Boolean.TRUE.equals(viewModel.downloadStarted.getValue())) {
            viewModel.downloadStarted.setValue(Boolean.FALSE);
            if (status == DownloadStatus.APPLIED || status == DownloadStatus.APPLY) {
                viewModel.downloadDone.setValue(Boolean.TRUE);
            } else {
                viewModel.applyFail.setValue(Boolean.TRUE);
            }
        }
    }
}
