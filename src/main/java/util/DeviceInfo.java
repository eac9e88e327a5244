/*
 * Builds a four-line text naming the device brand, model, Android release and SDK level.
 */
package util;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String describe() {
        return "Brand = " + Build.BRAND + "\nModel = " + Build.MODEL + "\nAndroid = " + Build.VERSION.RELEASE
                + "\nSDK = " + Build.VERSION.SDK_INT;
    }
}
