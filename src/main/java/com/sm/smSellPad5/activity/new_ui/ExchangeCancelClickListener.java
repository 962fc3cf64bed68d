/*
 * Closes the activity's payment-type dialog when the exchange confirmation's cancel button is
 * pressed, then clears the activity's reference; nothing is posted, and a missing or hidden dialog
 * is left alone.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class ExchangeCancelClickListener implements View.OnClickListener {
    private final ExchangeConfirmDialogBody body;

    public ExchangeCancelClickListener(ExchangeConfirmDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        if (body.parent.activity.getZfTypeDialog() != null && body.parent.activity.getZfTypeDialog().isVisible()) {
            body.parent.activity.getZfTypeDialog().dialogDismiss();
            body.parent.activity.setZfTypeDialog(null);
        }
    }
}
