/*
 * Static helpers: a StringBuilder seeded with text, and inflation that uses the parent's context
 * but attaches to the given root only when attachToRoot says so.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
