/*
 * Click handler that dismisses the order-list dialog stored for the panel's activity, then clears
 * that stored dialog through the static setter.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    private final OrderListPanel panel;

    DialogDismissClickListener(OrderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        CustomizeRetailUIActivity.getOrderListDialog(panel.activity).dialogDismiss();
        CustomizeRetailUIActivity.setOrderListDialog(panel.activity, null);
    }
}
