/*
 * Handles key events for ExitAppDialog. Releasing the back key finishes the host activity and
 * consumes the event, and any other event, including the back key's down event, returns false so
 * the dialog handles it as usual.
 */
package app.theme.promo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ExitAppDialog dialog;

    public ExitDialogKeyListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ExitAppDialog exitAppDialog = this.dialog;
        Intrinsics.checkNotNullParameter(exitAppDialog, "this$0");
        // Back key released: close the whole app
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // requireActivity throws if the dialog is no longer attached.
            exitAppDialog.requireActivity().finish();
            return true;
        }
        return false;
    }
}
