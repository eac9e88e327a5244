/*
 * Click listener that picks an action from its index and the owner's runtime type, testing the
 * branches in order. Index 3 dismisses a RedeemDialog, index 4 calls a Function1 owner with false,
 * and index 6 runs a TryToolBarLayout's navigation callback. Any other pairing does nothing.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.theme.detail.DownloadProgressDialog;
import app.theme.promo.RedeemDialog;
import com.bralerix.ui.tryout.TryToolBarLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public IndexedClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 3 && owner instanceof RedeemDialog) {
            ((DialogFragment) owner).dismissAllowingStateLoss();
        } else if (index == 3 && owner instanceof DownloadProgressDialog) {
        } else if (index == 4 && owner instanceof Function1) {
            ((Function1) owner).invoke(Boolean.FALSE);
        } else if (index == 6 && owner instanceof TryToolBarLayout) {
            Function0 listener = ((TryToolBarLayout) owner).getNavigationListener();
            // The navigation callback may be unset, in which case the click is ignored.
            if (listener != null) {
                listener.invoke();
            }
        }
    }
}
