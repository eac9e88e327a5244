/*
 * Launches an Intent through an ActivityResultLauncher. It catches ActivityNotFoundException and
 * only prints its stack trace, so a launch with no matching activity ends quietly.
 */
package launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
