package app.customtheme;

import android.content.DialogInterface;

/** Confirm of the storage rationale of a button row: asks the system under request code 4. */
public final class RationaleConfirmListener implements DialogInterface.OnClickListener {
    public final CustomThemeButtonViewHolder holder;

    public RationaleConfirmListener(CustomThemeButtonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
    }
}
