/*
 * For index 6 with a ThemeDetailActivity owner and a true value, hides the download progress and
 * shows the download-complete icon. It then sets the pack view model's applyState to true.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import databinding.ThemeDetailBinding;
import views.ViewUtils;

public final class DownloadDoneObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public DownloadDoneObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean done) {
        if (index == 6 && owner instanceof ThemeDetailActivity && Boolean.TRUE.equals(done)) {
            ThemeDetailActivity activity = (ThemeDetailActivity) owner;
            activity.hideDownloadProgress();
            ViewUtils.show(((ThemeDetailBinding) activity.getBinding()).ivDownloadComplete);
            // ProgressObserver sets applyState to false when it opens the progress dialog, and
            // this sets it back.
            activity.getPackViewModel().applyState.setValue(Boolean.TRUE);
        }
    }
}
