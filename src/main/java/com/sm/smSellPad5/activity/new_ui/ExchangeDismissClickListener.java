/*
 * Closes the activity's payment-type dialog from the confirmation dialog's close icon and clears
 * the reference; its body is the same as the cancel listener's, and it posts nothing.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class ExchangeDismissClickListener implements View.OnClickListener {
    private final ExchangeConfirmDialogBody body;

    public ExchangeDismissClickListener(ExchangeConfirmDialogBody body) {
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
