// Stand-in for the ad service's manager: no ad is ever filled, so banners and natives show nothing.
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public AdUnit getAd(String oid) {
        return PrivacyDialogs.getAd(oid);
    }

    public void loadAd(Activity activity, String oid, Object placement) {
    }

    public void showAd(ViewGroup container, String oid, Object placement, Activity activity) {
    }

    public void show(ViewGroup container, String oid, Object placement, Activity activity) {
    }

    public void resume(Activity activity, String oid, Object placement) {
    }
}
