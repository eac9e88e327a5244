/*
 * Runnable that, for index 9 and a RedeemDialog owner, sizes the dialog window to 90% of the
 * display width with a height that wraps its content.
 */
package app.theme.promo;

import android.app.Dialog;
import android.view.ViewGroup;

import app.theme.promo.RedeemDialog;

public final class RedeemDialogSizer implements Runnable {
    public final Object owner;
    public final int index;

    public RedeemDialogSizer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 9 && owner instanceof RedeemDialog) {
            RedeemDialog redeemDialog = (RedeemDialog) owner;
            Dialog dialog = redeemDialog.getDialog();
            // Skipped when the dialog or its window does not exist yet.
            if (dialog != null && dialog.getWindow() != null) {
                // Multiplying before dividing keeps integer precision: a 1080-pixel-wide display
                // gives 9720 / 10 = 972.
                int width = redeemDialog.getResources().getDisplayMetrics().widthPixels * 9 / 10;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
