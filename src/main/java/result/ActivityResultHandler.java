/*
 * Result callback that, for index 1, refreshes a tryout keyboard screen's enabled status after the
 * launched activity returns RESULT_OK.
 */
package result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import keyboardstate.KeyboardEnabledChecker;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int index;

    public ActivityResultHandler(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Other indexes, other owner types and cancelled results leave the status unchanged; the
        // instanceof check also guards the cast.
        if (index == 1 && owner instanceof TryoutKeyboardActivity && result.getResultCode() == Activity.RESULT_OK) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
            activity.getViewModel().status.setValue(KeyboardEnabledChecker.isEnabled(activity));
        }
    }
}
