package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.theme.detail.DownloadProgressDialog;
import app.theme.promo.RedeemDialog;
import com.bralerix.ui.tryout.TryToolBarLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** One click handler per (owner, index) pair that the files create. */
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
            // "More" leaves the redeem dialog for the home screen's own theme lists.
            ((DialogFragment) owner).dismissAllowingStateLoss();
        } else if (index == 3 && owner instanceof DownloadProgressDialog) {
            // The blocking view only swallows taps while the download runs.
        } else if (index == 4 && owner instanceof Function1) {
            // The preview keyboard tap (false; the apply view passes true).
            ((Function1) owner).invoke(Boolean.FALSE);
        } else if (index == 6 && owner instanceof TryToolBarLayout) {
            // The toolbar's back arrow runs the navigation listener.
            Function0 listener = ((TryToolBarLayout) owner).getNavigationListener();
            if (listener != null) {
                listener.invoke();
            }
        }
    }
}
