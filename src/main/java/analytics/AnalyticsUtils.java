/*
 * Thin wrapper that passes an event and its builder parameters straight to Analytics.report.
 */
package analytics;

import android.content.Context;

import eventparams.EventParams;

public final class AnalyticsUtils {

    public static void reportEvent(Context context, String layout, String item, EventParams.Builder params) {
        Analytics.report(context, layout, item, params);
    }
}
