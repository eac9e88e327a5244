package android.support.v4.media.session;

import android.content.res.Resources;

public final class a_2 {
    private a_2() {
    }

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
