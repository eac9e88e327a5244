/*
 * Shared activity result callback that ignores every result, for launches whose outcome needs no
 * handling.
 */
package appmenu;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultCallbacks implements ActivityResultCallback<ActivityResult> {
    public static final ResultCallbacks HANDLER = new ResultCallbacks();

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
