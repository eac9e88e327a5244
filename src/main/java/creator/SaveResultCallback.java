/*
 * When the launched screen returns RESULT_OK, replays a click on the apply view through the
 * activity's own onClick, so applying takes the usual path; other results are ignored.
 */
package creator;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.themecreator.DiyThemeSaveActivity;

public final class SaveResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DiyThemeSaveActivity activity;

    public SaveResultCallback(DiyThemeSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.onClick(activity.getBinding().tvDiyThemeSaveApply);
        }
    }
}
