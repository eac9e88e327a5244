/*
 * Holds the DIY theme save screen's state as LiveData, derived once from the Intent that opened
 * it. The constructor parses the theme from a JSON extra and then either reports an error or
 * publishes the theme for preview and picks the first action. Observers read these fields, and
 * release drops the theme references.
 */
package diysave;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.ikeyboard.theme.cool.girl.style.R;

import customtheme.CustomThemeInfo;

public final class DiyThemeSaveViewModel extends ViewModel {
    public CustomThemeInfo theme;
    public CustomThemeInfo savedTheme;
    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    public final MutableLiveData<ThemeSaveAction> _actionState = new MutableLiveData<>();
    public final LiveData<ThemeSaveAction> actionState = _actionState;
    public final MutableLiveData<CustomThemeInfo> previewState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeReady = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isApplying = new MutableLiveData<>(false);
    public final LiveData<Integer> successState =
            Transformations.map(isApplying, applying -> applying ? R.string.diy_theme_applied : null);
    public final MutableLiveData<Object> adState = new MutableLiveData<>();
    public final MutableLiveData<Object> progressState = new MutableLiveData<>();
    public final MutableLiveData<Object> dialogState = new MutableLiveData<>();
    public final MutableLiveData<Object> toastState = new MutableLiveData<>();
    public final MutableLiveData<Object> purchaseState = new MutableLiveData<>();
    public final MutableLiveData<Object> shareState = new MutableLiveData<>();
    public final MutableLiveData<Object> saveState = new MutableLiveData<>();

    /**
     * The constructor takes an Intent, so the default ViewModel factory cannot build this class; a
     * factory must supply the Intent.
     */
    public DiyThemeSaveViewModel(Intent intent) {
        String json = intent.getStringExtra("theme");
        theme = json == null ? null : new Gson().fromJson(json, CustomThemeInfo.class);
        // loadState is set on both paths, so observers always learn whether parsing produced a
        // theme.
        loadState.setValue(theme != null);
        if (theme == null) {
            errorState.setValue(R.string.diy_theme_missing);
            return;
        }
        previewState.setValue(theme);
        themeReady.setValue(true);
        // A saved theme starts on APPLY, and an unsaved one starts on PURCHASE.
        _actionState.setValue(theme.isSaved ? ThemeSaveAction.APPLY : ThemeSaveAction.PURCHASE);
    }

    public void release() {
        theme = null;
        savedTheme = null;
    }
}
