// Stand-in for the analytics server: each reported event is written to the log, tag "Analytics".
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class EventSink {

    public static final String TAG = "Analytics";

    public static void send(Bundle event) {
        TreeMap<String, Object> fields = new TreeMap<>();
        for (String key : event.keySet()) {
            fields.put(key, event.get(key));
        }
        Log.i(TAG, fields.toString());
    }
}
