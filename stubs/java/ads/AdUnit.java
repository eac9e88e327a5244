// Stand-in for the ad service: an ad slot. No ad is ever filled, so there is nothing to close.
package ads;

import android.app.Activity;

import adevents.OidEventListener;

public class AdUnit {
    public final String oid;

    public AdUnit(String oid) {
        this.oid = oid;
    }

    public void close(Activity activity) {
    }

    public void removeListener(OidEventListener listener) {
    }
}
