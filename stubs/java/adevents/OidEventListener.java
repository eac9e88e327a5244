// Stand-in for the ad service: the callbacks an ad slot (oid) sends to its listeners.
package adevents;

import android.util.Log;

public interface OidEventListener {

    void onEventLogged(String name, String value);

    void onOidClick(String oid);

    void onOidClose(String oid);

    void onOidReward(String oid);

    void onOidShow(String oid);

    void onOidStart(String oid);

    void onOidUpdate(String oid, String value);

    final class Defaults {
        public static void log(String name, String value) {
            Log.i("Ads", name + "=" + value);
        }
    }
}
