/*
 * Click handler that sets the panel's status filter to 1 and reloads the orders, so the list
 * follows the new filter.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

class StatusPendingClickListener implements View.OnClickListener {
    private final OrderListPanel panel;

    StatusPendingClickListener(OrderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.statusFilter = 1;
        panel.loadOrders();
    }
}
