/*
 * Calls the helper's reloadData when its view is clicked.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 点击后重新加载数据。
 */
public class ReloadClickListener implements View.OnClickListener {

    public final VipJfExchangeHelper host;

    public ReloadClickListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        VipJfExchangeHelper.reloadData(host);
    }
}
