package app.theme.detail;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    public final ThemeDetailActivity host;

    public ActivityResultHandler(ThemeDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ThemeDetailActivity this$0 = this.host;
        // Tryout starts only when the launched screen returned RESULT_OK and the host is in setup
        // mode. Cancelled or other results do nothing.
        if(result.getResultCode() == Activity.RESULT_OK
                && this$0.isSetupMode()) {
            this$0.startTryoutKeyboard();
        }
    }
}
