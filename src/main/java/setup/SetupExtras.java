package setup;

import android.os.Bundle;

import guide.SetupBundles;

/** The setup-bundle maker under the name home uses: {@link SetupBundles}. */
public final class SetupExtras {

    private SetupExtras() {
    }

    public static Bundle create() {
        return SetupBundles.createSetupBundle();
    }
}
