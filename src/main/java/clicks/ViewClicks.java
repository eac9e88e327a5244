/*
 * Sets a Kotlin function as a view's click listener through a method reference, dropping its
 * return value.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewClicks {
    private ViewClicks() {
    }

    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
