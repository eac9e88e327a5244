/*
 * Builds an analytics-style parameter Bundle one call after another. create seeds the builder with
 * the app's package name under pkgName. Each put stores one string and returns the same builder,
 * so calls chain. Callers read the result straight from the public bundle field.
 */
package eventparams;

import android.content.Context;
import android.os.Bundle;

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
