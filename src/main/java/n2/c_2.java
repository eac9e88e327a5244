package n2;

import android.content.Context;

import eventparams.EventParams;

/** Short generated name of {@code Context.params()}: the event parameters of a context. */
public final class c_2 {

    public static EventParams.Builder j(Context context) {
        return EventParams.create(context);
    }
}
