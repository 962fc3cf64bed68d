/*
 * Handles the result of a helper request: success shows a message and reloads data through
 * loadData(host, true), and an error shows the message it receives.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

/**
 * 请求回调：成功时提示并刷新数据，失败时提示错误信息。
 */
public class ShopRequestCallback implements RetrofitUtils.onSussceeOrError {

    public final VipJfExchangeHelper host;

    public ShopRequestCallback(VipJfExchangeHelper host) {
        this.host = host;
    }

    /**
     * A no-network report does nothing here: no toast and no reload.
     */
    @Override
    public void ErrorNoNetWork(String msg) {
    }

    @Override
    public void Success(String data) {
        host.activity.showTostView("" + host.activity.getString(R.string.base_cz_cg));
        // Reloading after the toast refreshes the lists, so the completed change shows without
        // another user action.
        VipJfExchangeHelper.loadData(host, true);
    }

    @Override
    public void Error(String msg) {
        host.activity.showTostView(msg);
    }
}
