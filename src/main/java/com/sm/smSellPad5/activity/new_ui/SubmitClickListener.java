/*
 * Calls the helper's loadData with true when its view is clicked.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 点击后刷新数据。
 */
public class SubmitClickListener implements View.OnClickListener {

    public final VipJfExchangeHelper host;

    public SubmitClickListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        VipJfExchangeHelper.loadData(host, true);
    }
}
