/*
 * Each tap hands off to VipJfDialogBody.refresh for the owning dialog body; the listener keeps no
 * state of its own.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {
    public final VipJfDialogBody owner;

    public RefreshClickListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        VipJfDialogBody.refresh(owner);
    }


}
