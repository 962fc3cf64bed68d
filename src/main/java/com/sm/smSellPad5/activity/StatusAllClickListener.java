/*
 * Click handler that sets the panel's status filter to 0 and reloads the orders, so the list
 * follows the new filter.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

class StatusAllClickListener implements View.OnClickListener {
    private final OrderListPanel panel;

    StatusAllClickListener(OrderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.statusFilter = 0;
        panel.loadOrders();
    }
}
