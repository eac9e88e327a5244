package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.settings.AppSettingsActivity;

public final class m_2 implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public m_2(Object owner, int index) {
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
