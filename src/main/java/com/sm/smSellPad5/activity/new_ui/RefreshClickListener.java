/*
 * Forwards a click to the panel's refresh method and holds no state beyond the panel reference.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {
    private final SelVipNewActivity.JfExchangePanel parent;

    public RefreshClickListener(SelVipNewActivity.JfExchangePanel parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.refresh();
    }
}
