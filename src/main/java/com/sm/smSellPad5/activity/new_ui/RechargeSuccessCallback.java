/*
 * Reports the result of a request made for the panel. An error shows its message. Success shows
 * the base_cz_cg string and reloads the Dqh list with true. The reply body is never read, and a
 * missing network shows nothing.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

public class RechargeSuccessCallback implements RetrofitUtils.onSussceeOrError {
    private final SelVipNewActivity.JfExchangePanel parent;

    public RechargeSuccessCallback(SelVipNewActivity.JfExchangePanel parent) {
        this.parent = parent;
    }

    @Override
    public void Error(String msg) {
        parent.activity.showTostView(msg);
    }

    @Override
    public void Success(String posBody) {
        try {
            parent.activity.showTostView("" + parent.activity.getString(R.string.base_cz_cg));
            parent.loadDqhList(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {
    }
}
