/*
 * Click listener that, only when built with index 5, dismisses a RedeemDialog owner while allowing
 * state loss, so it still works after state is saved; otherwise the click is ignored.
 */
package app.theme.promo;

import android.view.View;

import app.theme.promo.RedeemDialog;

public final class RedeemCloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public RedeemCloseClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 5 && owner instanceof RedeemDialog) {
            ((RedeemDialog) owner).dismissAllowingStateLoss();
        }
    }
}
