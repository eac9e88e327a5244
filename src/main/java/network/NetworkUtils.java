/*
 * Reports whether an active network exists and is connected, using the application context from
 * AppContextHolder; no active network gives false.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isOnline() {
        Context context = AppContextHolder.getInstance().getContext();
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
