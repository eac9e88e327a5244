/*
 * View model for a theme detail screen that keeps its state in LiveData and sends analytics
 * events. Most LiveData fields come in pairs, where the second name is assigned the same object as
 * the first, so a value set through one is seen through the other. updateButtonState derives the
 * button's DownloadStatus from whether themePkg is applied, available, listed for download or
 * already downloading, and publishes it on buttonStateLiveData. reportApply and reportShow build
 * EventParams with key and source (plus name and operate where given) and report them under
 * "theme_detail_page".
 */
package app.theme.detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;

import java.util.List;

import analytics.AnalyticsUtils;
import appcontext.AppContextHolder;
import config.ConfigManager;
import download.DownloadManager;
import eventparams.EventParams;
import theme.ThemeManager;

public final class ThemeDetailViewModel extends ViewModel {

    /**
     * Key for looking up a running download task; it starts null, and updateButtonState passes it
     * on as is.
     */
    public String downloadKey;
    public boolean autoApply;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Theme> theme;
    /**
     * themePkg and source start empty. updateButtonState checks themePkg, not the loaded theme's
     * package, and source is added to every event.
     */
    public String themePkg = "";
    public String source = "";
    public MutableLiveData<DownloadStatus> buttonStateLiveData = new MutableLiveData<>();
    public MutableLiveData<DownloadStatus> buttonState = buttonStateLiveData;
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = progressLiveData;
    public final MutableLiveData<Boolean> applyDoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyDone = applyDoneLiveData;
    public final MutableLiveData<Boolean> downloadDoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadDone = downloadDoneLiveData;
    public final MutableLiveData<Boolean> applyFailLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyFail = applyFailLiveData;
    /**
     * This field has no alias and no initial value, so observers receive nothing until it is set.
     */
    public final MutableLiveData<Boolean> downloadStarted;

    /**
     * Completes the aliasing for the loading flag and the theme; loading starts at false, while
     * the other LiveData start with no value.
     */
    public ThemeDetailViewModel() {
        loadingState = loading;
        theme = themeLiveData;
        downloadStarted = new MutableLiveData<>();
    }

    /**
     * When setupMode is true, name and key are the fixed "keyboard". Otherwise they come from the
     * current theme, with "" for a missing theme, name or package.
     */
    public final void reportApply(Context context, String operate, boolean setupMode) {
        final EventParams.Builder builder = EventParams.create(context);

        String key;
        if (setupMode) {
            key = "keyboard";
            builder.put("name", key);
            builder.put("key", key);
        } else {
            final Theme theme = this.theme.getValue();

            // Name and package both come from one snapshot of the theme, so a null theme gives ""
            // for both.
            key = (theme != null ? theme.name : null);
            if (key == null) {
                key = "";
            }
            builder.put("name", key);

            key = theme != null ? theme.pkg_name : null;
            if (key == null) {
                key = "";
            }
            builder.put("key", key);
        }
        builder.put("source", source);
        builder.put("operate", operate);
        AnalyticsUtils.reportEvent(context, "theme_detail_page", "apply", builder);
    }

    /**
     * A non-null item supplies both name and key. With null, only key is set, taken from themePkg,
     * and no name is added. The params are built with App.getContext(), but the event is sent with
     * AppContextHolder's context.
     */
    public final void reportShow(Item item) {
        final Context context = App.getContext();
        final EventParams.Builder builder = EventParams.create(context);
        String key;
        if (item != null) {
            builder.put("name", item.name);
            key = item.pkgName;
        } else {
            key = themePkg;
        }
        builder.put("key", key);
        builder.put("source", source);
        AnalyticsUtils.reportEvent(AppContextHolder.getInstance().getContext(), "theme_detail_page", "show", builder);
    }

    /**
     * Does nothing until a theme value is loaded, which leaves the previous button state in place.
     * The checks run in priority order: applied, then available, then the config's download list.
     * For example, a themePkg that is neither applied nor available but is in downloadPackages
     * gives DOWNLOADING if a task exists for downloadKey and DOWNLOAD if not. A null list, or one
     * without themePkg, gives FREE.
     */
    public final void updateButtonState() {
        final Theme value = themeLiveData.getValue();
        if (value == null) {
            return;
        }

        final MutableLiveData<DownloadStatus> liveData;

        final DownloadStatus status;
        if (ThemeManager.Companion.INSTANCE.isApplied(themePkg)) {
            status = DownloadStatus.APPLIED;

            liveData = buttonStateLiveData;
        } else if (ThemeManager.Companion.INSTANCE.isAvailable(themePkg)) {
            status = DownloadStatus.APPLY;

            liveData = buttonStateLiveData;
        } else {
            final ConfigManager configManager = ConfigManager.getInstance();
            // Themes listed in the config have to be downloaded before use.
            final List<String> downloadPackages = configManager.downloadPackages;
            final boolean needDownload = downloadPackages != null && downloadPackages.contains(themePkg);
            if (needDownload) {
                if (DownloadManager.Holder.INSTANCE.getTask(downloadKey) != null) {
                    status = DownloadStatus.DOWNLOADING;
                } else {
                    status = DownloadStatus.DOWNLOAD;
                }
            } else {
                status = DownloadStatus.FREE;
            }

            liveData = buttonStateLiveData;
        }

        // Uses setValue, so callers must be on the main thread.
        liveData.setValue(status);
    }
}
