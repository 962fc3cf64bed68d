/*
 * Closes the pay-confirm dialog held by the activity reached through dialog.jfDialog.activity,
 * then stores null there, so the next lookup of that dialog finds none.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 取消全部取货
 */
public class SelectAllCancelClickListener implements View.OnClickListener {
    private final SelectAllDialog dialog;

    public SelectAllCancelClickListener(SelectAllDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.jfDialog.activity.closeDialog(SelVipActivity.getPayConfirmDialog(dialog.jfDialog.activity));
        SelVipActivity.setPayConfirmDialog(dialog.jfDialog.activity, null);
    }
}
