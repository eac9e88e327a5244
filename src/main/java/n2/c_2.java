package n2;

import android.content.Context;

import eventparams.EventParams;

public final class c_2 {

    public static EventParams.Builder j(Context context) {
        return EventParams.create(context);
    }
}
