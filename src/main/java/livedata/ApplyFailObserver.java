/*
 * For index 8 with a ThemeDetailActivity owner, reacts only to true. It hides the download
 * progress, clears the pack view model's dialogShown flag and shows a short download-failed toast.
 */
package livedata;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.cool.girl.style.R;

public final class ApplyFailObserver implements Observer<Boolean> {
    public final Object owner;
    public final int index;

    public ApplyFailObserver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Boolean failed) {
        if (index == 8 && owner instanceof ThemeDetailActivity && Boolean.TRUE.equals(failed)) {
            ThemeDetailActivity activity = (ThemeDetailActivity) owner;
            activity.hideDownloadProgress();
            // Clearing dialogShown lets ProgressObserver open the progress dialog again on a later
            // download.
            activity.getPackViewModel().dialogShown.setValue(Boolean.FALSE);
            Toast.makeText(activity, R.string.theme_detail_download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
