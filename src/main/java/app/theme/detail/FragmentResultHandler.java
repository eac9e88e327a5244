/*
 * Listens for a fragment result and starts the host's tryout with type "popup" when the bundle
 * holds "apply_theme" under "result_code_result", the pair DownloadProgressDialog's action button
 * sets. Any other value, or none, does nothing.
 */
package app.theme.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.Objects;

public final class FragmentResultHandler implements FragmentResultListener {

    public final ThemeDetailActivity host;

    public FragmentResultHandler(ThemeDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        String result = bundle.getString("result_code_result");
        if (Objects.equals(result, "apply_theme")) {
            host.startTryoutWithType("popup");
        }
    }
}
