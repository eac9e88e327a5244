package themedetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The theme detail's download dialog state, shared by ThemeDetailActivity and
 * DownloadProgressDialog in the activity's store.
 */
public final class PackViewModel extends ViewModel {
    /** true once the pack is in: the dialog shows its end and the apply action. */
    public final MutableLiveData<Boolean> applyState = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    /** Whether the dialog is wanted; false closes it. */
    public final MutableLiveData<Boolean> privacyDialog = new MutableLiveData<>();
}
