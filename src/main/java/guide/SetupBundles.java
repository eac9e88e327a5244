/*
 * Creates a new Bundle whose name, key and source entries all hold the string keyboard.
 */
package guide;

import android.os.Bundle;

public final class SetupBundles {

    private SetupBundles() {
    }

    public static Bundle createSetupBundle() {
        // The initial capacity of 3 matches the three entries put below.
        Bundle bundle = new Bundle(3);
        bundle.putString("name", "keyboard");
        bundle.putString("key", "keyboard");
        bundle.putString("source", "keyboard");
        return bundle;
    }
}
