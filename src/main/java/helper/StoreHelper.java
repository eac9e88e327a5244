/*
 * Opens this app's store listing. It tries a market: URI first, for an installed store app, and
 * falls back to the web listing when no activity handles that URI.
 */
package helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoreHelper {
    private StoreHelper() {
    }

    public static void open(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // If no activity handles the web link either, ActivityNotFoundException propagates to
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
