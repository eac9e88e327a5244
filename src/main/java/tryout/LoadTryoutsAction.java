/*
 * A coroutine body in Function2 form: when invoked, it copies the tryout view model's current
 * items into the activity's adapter and returns Unit.
 */
package tryout;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadTryoutsAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TryoutKeyboardActivity activity;

    public LoadTryoutsAction(TryoutKeyboardActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // getValue returns null until the LiveData has been given a value; setItems treats null as
        // an empty list, so the adapter is then simply cleared.
        activity.adapter.setItems(activity.getViewModel().items.getValue());
        return Unit.INSTANCE;
    }
}
