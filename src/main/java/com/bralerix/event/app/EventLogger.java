/*
 * Funnels every logging call into Analytics.send with a layout, item, operation type and optional
 * bundle. report and reportEvent are aliases of log and logClick, and Extra builds the bundle with
 * chained string puts.
 */
package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;

public class EventLogger {

    public static class Extra {
        public final Bundle bundle = new Bundle();

        public Extra put(String key, String value) {
            bundle.putString(key, value);
            return this;
        }
    }

    public static void log(String layout, String item, String operateType, Extra extra) {
        Analytics.send(layout, item, operateType, extra != null ? extra.bundle : null);
    }

    public static void report(String layout, String item, String operateType, Extra extra) {
        log(layout, item, operateType, extra);
    }

    /**
     * The context is not used.
     */
    public static void logEvent(Context context, String layout, String item, String operateType) {
        log(layout, item, operateType, null);
    }

    public static void logClick(String layout, String item, String operateType, String value, Extra extra) {
        if (value != null) {
            // A value is stored under the key value, creating an Extra when none is given; a
            // caller's Extra is modified in place.
            extra = (extra != null ? extra : new Extra()).put("value", value);
        }
        log(layout, item, operateType, extra);
    }

    public static void reportEvent(String layout, String item, String operateType, String value, Extra extra) {
        logClick(layout, item, operateType, value, extra);
    }
}
