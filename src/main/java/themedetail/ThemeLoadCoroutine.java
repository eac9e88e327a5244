/*
 * Coroutine body that loads one theme's details by key into a ThemeDetailViewModel. It raises the
 * loading flag and requests theme/ plus the key plus .json. On success it fills the view model's
 * download key and package, registers a download package when a URL exists, publishes the theme
 * and refreshes button state. Loading is cleared on both success and failure.
 */
package themedetail;

import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.request.model.ResultData;
import com.google.gson.reflect.TypeToken;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import app.theme.detail.ThemeDetailViewModel;
import config.ConfigManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiCall;
import request.RequestManager;

public final class ThemeLoadCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ThemeDetailViewModel viewModel;
    public final String key;

    public ThemeLoadCoroutine(ThemeDetailViewModel viewModel, String key, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // LiveData.setValue must run on the main thread, so this body has to be invoked there.
        viewModel.loading.setValue(Boolean.TRUE);
        ApiCall<ResultData<Theme>> call = RequestManager.Holder.INSTANCE.getApi(App.getContext())
                .call("theme/" + key + ".json",
                        TypeToken.getParameterized(ResultData.class, Theme.class).getType());
        call.enqueue(new RequestManager.ResultCallback() {
            @Override
            public void onSuccess(ApiCall apiCall, Object result) {
                // A null result or missing data skips every update but still clears loading below.
                Theme theme = result == null ? null : ((ResultData<Theme>) result).data;
                if (theme != null) {
                    viewModel.downloadKey = theme.download_url;
                    // An existing themePkg is kept; the server's package name fills it only when
                    // empty, and the download package is registered under whichever value results.
                    if (viewModel.themePkg.isEmpty() && theme.pkg_name != null) {
                        viewModel.themePkg = theme.pkg_name;
                    }
                    if (theme.download_url != null && !theme.download_url.isEmpty()) {
                        ConfigManager.getInstance().addDownloadPackage(viewModel.themePkg);
                    }
                    viewModel.themeLiveData.setValue(theme);
                    viewModel.updateButtonState();
                }
                viewModel.loading.setValue(Boolean.FALSE);
            }

            @Override
            public void onFailure(ApiCall apiCall, Throwable error) {
                viewModel.loading.setValue(Boolean.FALSE);
            }
        });
        // Returns at once; the work completes in the callback rather than by suspending.
        return Unit.INSTANCE;
    }
}
