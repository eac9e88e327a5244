/*
 * Static distribution values plus a device id. The first getDeviceUid call makes a random UUID and
 * stores it, and later calls return the stored one.
 */
package config;

import java.util.UUID;

import prefs.PrefReader;
import prefs.PrefUtils;

public final class PrivacyState {
    public static String channel = "google_play";
    public static String kolaAppKey = "com.ikeyboard.theme.cool.girl.style";

    private PrivacyState() {
    }

    public static String getDeviceUid() {
        String uid = PrefReader.getString("pref_device_uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            PrefUtils.putString("pref_device_uid", uid);
        }
        return uid;
    }
}
