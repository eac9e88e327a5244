/*
 * Click listener selected by index: only index 6 with an AppSettingsActivity owner acts, finishing
 * that activity, and any other pair ignores the click.
 */
package com.bralerix.ui.settings;

import android.view.View;

import com.bralerix.ui.settings.AppSettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public SettingsBackClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 6 && owner instanceof AppSettingsActivity) {
            ((AppSettingsActivity) owner).finish();
        }
    }
}
