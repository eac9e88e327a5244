/*
 * Shared observer that only logs whether the DIY theme loaded.
 */
package creator;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ThemeObservers {
    public static final Observer<Boolean> onChanged =
            loaded -> Log.i("ThemeObservers", "diy theme loaded: " + loaded);

    private ThemeObservers() {
    }
}
