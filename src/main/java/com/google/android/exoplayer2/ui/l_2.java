package com.google.android.exoplayer2.ui;

import android.view.View;

import app.theme.promo.RedeemDialog;

public final class l_2 implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public l_2(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 5 && owner instanceof RedeemDialog) {
            ((RedeemDialog) owner).dismissAllowingStateLoss();
        }
    }
}
