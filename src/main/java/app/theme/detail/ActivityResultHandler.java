/*
 * Handles an activity result: when the result code is RESULT_OK and the host activity is in setup
 * mode, it asks the host to start the tryout keyboard, and it ignores every other result.
 */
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
        if(result.getResultCode() == Activity.RESULT_OK
                && host.isSetupMode()) {
            host.startTryoutKeyboard();
        }
    }
}
