/*
 * Returns the setup bundle built by SetupBundles.createSetupBundle.
 */
package setup;

import android.os.Bundle;

import guide.SetupBundles;

public final class SetupExtras {

    private SetupExtras() {
    }

    public static Bundle create() {
        return SetupBundles.createSetupBundle();
    }
}
