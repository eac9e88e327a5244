/*
 * Creates an EventParams builder for the given context by delegating to EventParams.create.
 */
package tracking;

import android.content.Context;

import eventparams.EventParams;

public final class ParamsFactory {

    public static EventParams.Builder createParams(Context context) {
        return EventParams.create(context);
    }
}
