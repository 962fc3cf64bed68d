/*
 * Closes the activity's JcDetail dialog from the order dialog's close icon and clears the
 * reference, so a second tap, or a tap while the dialog is hidden, does nothing.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class OrderDismissClickListener implements View.OnClickListener {
    private final ExchangeOrderDialogBody body;

    public OrderDismissClickListener(ExchangeOrderDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        if (body.parent.activity.getJcDetailDialog() != null && body.parent.activity.getJcDetailDialog().isVisible()) {
            body.parent.activity.getJcDetailDialog().dialogDismiss();
            body.parent.activity.setJcDetailDialog(null);
        }
    }
}
