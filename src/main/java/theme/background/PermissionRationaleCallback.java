/*
 * Dialog button handler that asks the background page's fragment for external storage write
 * permission with request code 3, whose result BackgroundPage.PageFragment handles.
 */
package theme.background;

import android.Manifest;
import android.content.DialogInterface;

public final class PermissionRationaleCallback implements DialogInterface.OnClickListener {
    public final BackgroundPage page;

    public PermissionRationaleCallback(BackgroundPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }
}
