/*
 * Non-instantiable holder for ClickListenerWrapper, a subclass that only forwards its function to
 * FunctionClickListener and adds no behaviour.
 */
package clicks;

import android.view.View;

import click.FunctionClickListener;
import kotlin.jvm.functions.Function1;

public final class ClickUtils {

    private ClickUtils() {
    }

    public static final class ClickListenerWrapper extends FunctionClickListener {
        public ClickListenerWrapper(Function1<? super View, ?> function) {
            super(function);
        }
    }
}
