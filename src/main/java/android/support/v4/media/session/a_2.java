package android.support.v4.media.session;

import appcontext.AppContextHolder;
import util.DisplayUtils;

public final class a_2 {
    private a_2() {
    }

    public static int a(float dp) {
        return DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), dp);
    }
}
