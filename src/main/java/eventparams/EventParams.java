package eventparams;

import android.content.Context;
import android.os.Bundle;

/** The parameters of a reported event: a builder that starts with the app's own package. */
public final class EventParams {

    private EventParams() {
    }

    public static Builder create(Context context) {
        return new Builder().put("pkgName", context.getPackageName());
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder put(String key, String value) {
            bundle.putString(key, value);
            return this;
        }
    }
}
