/*
 * Dialog button listener that, whichever button is pressed, asks the holder's fragment for
 * write-external-storage permission with request code 4. The fragment's permission result callback
 * receives that same code.
 */
package app.customtheme;

import android.Manifest;
import android.content.DialogInterface;

public final class RationaleConfirmListener implements DialogInterface.OnClickListener {
    public final CustomThemeButtonViewHolder holder;

    public RationaleConfirmListener(CustomThemeButtonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
    }
}
