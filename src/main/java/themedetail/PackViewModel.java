/*
 * Observable state for a theme pack screen: applied flag, download progress and whether a dialog
 * is shown; all start unset.
 */
package themedetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PackViewModel extends ViewModel {
    public final MutableLiveData<Boolean> applyState = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dialogShown = new MutableLiveData<>();
}
