package creator;

import android.util.Log;

import androidx.lifecycle.Observer;

/** Observers of the DIY pages that need no page: onChanged logs whether the theme loaded. */
public final class ThemeObservers {
    public static final Observer<Boolean> onChanged =
            loaded -> Log.i("ThemeObservers", "diy theme loaded: " + loaded);

    private ThemeObservers() {
    }
}
