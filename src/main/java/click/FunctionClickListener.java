/*
 * Adapts a Kotlin one-argument function into a click listener that passes it the clicked view and
 * discards the function's result.
 */
package click;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class FunctionClickListener implements View.OnClickListener {
    public final Function1<? super View, ?> function;

    public FunctionClickListener(Function1<? super View, ?> function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
