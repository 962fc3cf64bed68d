/*
 * Click handler that closes the activity's tip dialog only when one exists and is visible, then
 * clears the stored reference so later checks find no dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    private final ItemActionHolder holder;

    DialogCloseClickListener(ItemActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.activity.getTipDialog() != null && holder.activity.getTipDialog().isVisible()) {
            holder.activity.getTipDialog().dialogDismiss();
            holder.activity.setTipDialog(null);
        }
    }
}
