/*
 * Click listener that finishes the activity hosting an ExitAppDialog owner when built with index
 * 2; any other index or owner type ignores the click.
 */
package app.theme.promo;

import android.view.View;

import app.theme.promo.ExitAppDialog;

public final class ExitConfirmClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ExitConfirmClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 2 && owner instanceof ExitAppDialog) {
            ((ExitAppDialog) owner).requireActivity().finish();
        }
    }
}
