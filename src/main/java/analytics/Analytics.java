/*
 * Builds analytics events as Bundles and hands them to EventSink. The public variants ignore their
 * Context and always use the operate type "event". Overloads that take a builder pass its bundle
 * along as extra parameters.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import eventparams.EventParams;

public final class Analytics {

    public static void send(String layout, String item, String operateType, Bundle extra) {
        Bundle event = new Bundle();
        // Extras are copied before the three fixed keys are written, so layout, item and
        // operate_type in extras are overwritten.
        if (extra != null) {
            event.putAll(extra);
        }
        event.putString("layout", layout);
        event.putString("item", item);
        event.putString("operate_type", operateType);
        EventSink.send(event);
    }

    public static void logEvent(Context context, String layout, String item, EventParams.Builder params) {
        send(layout, item, "event", params.bundle);
    }

    public static void reportWithParams(Context context, String layout, String item, EventParams.Builder params) {
        send(layout, item, "event", params.bundle);
    }

    public static void report(Context context, String layout, String item, EventParams.Builder params) {
        send(layout, item, "event", params.bundle);
    }

    public static void report(Context context, String layout, String item) {
        send(layout, item, "event", null);
    }

    public static void reportEvent(Context context, String layout, String item) {
        send(layout, item, "event", null);
    }
}
