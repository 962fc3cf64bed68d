package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * Close icon of the exchange-detail dialog: dismisses it without posting and clears the reference.
 */
public class ExchangeFinishClickListener implements View.OnClickListener {
    public final ExchangeDetailHolder holder;

    public ExchangeFinishClickListener(ExchangeDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (CustomizeRetailUIActivity.getExchangeDetailDialog(holder.owner.activity) != null) {
            CustomizeRetailUIActivity.getExchangeDetailDialog(holder.owner.activity).dismiss();
            CustomizeRetailUIActivity.setExchangeDetailDialog(holder.owner.activity, null);
        }
    }
}
