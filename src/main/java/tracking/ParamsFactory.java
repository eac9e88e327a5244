package tracking;

import android.content.Context;

import eventparams.EventParams;

/** Another name for {@link EventParams#create}. */
public final class ParamsFactory {

    public static EventParams.Builder createParams(Context context) {
        return EventParams.create(context);
    }
}
