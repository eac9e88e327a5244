/*
 * Static pass-through that hands an intent and its result launcher to ActivityLauncher.launch.
 */
package results;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import launcher.ActivityLauncher;

public final class LauncherUtils {

    private LauncherUtils() {
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        ActivityLauncher.launch(launcher, intent);
    }
}
