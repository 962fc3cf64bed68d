package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * Each click calls loadDqhList(true), the same call made after a successful shop request.
 */
public class DqhClickListener implements View.OnClickListener {
    public final VipJfDialogBody owner;

    public DqhClickListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        VipJfDialogBody.loadDqhList(owner, true);
    }


}
