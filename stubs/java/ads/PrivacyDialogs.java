// Stand-in for the ad service's manager: nothing is filled except the rewarded slot, which is ready.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public final class PrivacyDialogs {
    public static final PrivacyDialogs instance = new PrivacyDialogs();
    private static final AdHolder rewarded = new AdHolder("general_rewarded");

    public static AdHolder getAd(String oid) {
        return rewarded.oid.equals(oid) ? rewarded : null;
    }

    public static void loadAd(Activity activity, String oid, Object placement) {
    }

    public static void showNative(ViewGroup container, String oid, Object placement, Activity activity) {
    }

    public void loadAd(ViewGroup container, String oid, Object placement, Activity activity) {
    }

    public void showAd(Activity activity, String oid, Object placement) {
    }
}
