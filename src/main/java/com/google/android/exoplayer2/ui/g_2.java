package com.google.android.exoplayer2.ui;

import android.view.View;

import app.theme.promo.ExitAppDialog;

public final class g_2 implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public g_2(Object owner, int index) {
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
