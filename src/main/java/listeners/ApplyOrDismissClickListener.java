/*
 * Click listener keyed on index and owner type. Index 5 dismisses an ExitAppDialog, allowing state
 * loss, and index 8 calls a Function1 owner with true; other pairs do nothing.
 */
package listeners;

import android.view.View;

import app.theme.promo.ExitAppDialog;
import kotlin.jvm.functions.Function1;

public final class ApplyOrDismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ApplyOrDismissClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 5 && owner instanceof ExitAppDialog) {
            ((ExitAppDialog) owner).dismissAllowingStateLoss();
        } else if (index == 8 && owner instanceof Function1) {
            ((Function1) owner).invoke(Boolean.TRUE);
        }
    }
}
