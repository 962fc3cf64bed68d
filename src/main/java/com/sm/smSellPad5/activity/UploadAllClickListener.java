/*
 * Click handler that starts the panel's upload of all orders through uploadAll and ignores the
 * clicked view.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

class UploadAllClickListener implements View.OnClickListener {
    private final OrderListPanel panel;

    UploadAllClickListener(OrderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.uploadAll();
    }
}
