package guide;

import android.os.Bundle;

/** The "extra_bundle" the keyboard setup screen reports with, for this app's own keyboard. */
public final class SetupBundles {

    private SetupBundles() {
    }

    public static Bundle createSetupBundle() {
        Bundle bundle = new Bundle(3);
        bundle.putString("name", "keyboard");
        bundle.putString("key", "keyboard");
        bundle.putString("source", "keyboard");
        return bundle;
    }
}
