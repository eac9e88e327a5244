/*
 * Holds a shared default colour; the private constructor blocks instances.
 */
package common;

import android.graphics.Color;

public final class Defaults {
    public static final int black = Color.BLACK;

    private Defaults() {
    }
}
