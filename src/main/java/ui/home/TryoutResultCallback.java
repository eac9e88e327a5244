/*
 * Handles the result of the keyboard setup screen that HomeFragment launches through
 * setupLauncher. A successful setup opens the tryout keyboard, which finishes the setup-then-try
 * path started in handleKeyboardClick.
 */
package ui.home;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TryoutResultCallback implements ActivityResultCallback {
    public final HomeFragment fragment;

    public TryoutResultCallback(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment homeFragment = fragment;
        // The cast relies on the StartActivityForResult contract, which delivers an
        // ActivityResult.
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A cancelled or failed setup does nothing, and no tryout opens.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            homeFragment.openTryoutKeyboard();
        }
    }
}
