/*
 * Network callback for a points request. On failure it toasts the server's text. On success it
 * toasts a success message and reloads the pending-pickup list through loadDqhList so that list
 * reflects the change. A missing network is ignored.
 */
package com.sm.smSellPad5.activity;

import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

public class RechargeSuccessCallback implements RetrofitUtils.onSussceeOrError {
    private final SelVipActivity.VipJfDialog jfDialog;

    public RechargeSuccessCallback(SelVipActivity.VipJfDialog jfDialog) {
        this.jfDialog = jfDialog;
    }

    @Override
    public void Error(String res) {
        jfDialog.activity.showTostView(res);
    }

    @Override
    public void Success(String res) {
        jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_cz_cg) + "");
        SelVipActivity.VipJfDialog.loadDqhList(jfDialog, true);
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }
}
