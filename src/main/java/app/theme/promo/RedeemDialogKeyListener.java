/*
 * Handles key events for RedeemDialog. Releasing the back key shows a new ExitAppDialog and
 * dismisses this dialog, consuming the event. Any other event returns false and gets default
 * handling.
 */
package app.theme.promo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemDialogKeyListener implements DialogInterface.OnKeyListener {
    public final RedeemDialog dialog;

    public RedeemDialogKeyListener(RedeemDialog redeemDialog) {
        this.dialog = redeemDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        RedeemDialog redeemDialog = this.dialog;
        Intrinsics.checkNotNullParameter(redeemDialog, "this$0");
        // Back key released: swap this dialog for the exit dialog
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            BaseDialogFragment exitDialog = new ExitAppDialog();
            FragmentManager fragmentManager = redeemDialog.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            // The exit dialog goes through the parent manager that hosts this dialog, and it is
            // shown before this one is dismissed.
            exitDialog.safeShow(fragmentManager, "exit");
            // The allowing-state-loss variant avoids an exception if the key arrives after the
            // activity has saved its state.
            redeemDialog.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
