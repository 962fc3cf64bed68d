/*
 * Handles the reply to the renewal order sent by RenewDialog.postRenew. A successful reply is
 * parsed into a DxCzBodyBean and passed to the activity's showPayDialog. An error message is shown
 * as a toast, and a missing network is ignored.
 */
package com.sm.smSellPad5.activity.login;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.DxCzBodyBean;
import com.sm.smSellPad5.bean.postBean.DxCzXfZfBean;
import com.sm.smSellPad5.network.RetrofitUtils;

public class RenewCallback implements RetrofitUtils.onSussceeOrError {

    public final RenewDialog renewDialog;
    public final Gson gson;
    public final DxCzXfZfBean dxCzXfZfBean;

    public RenewCallback(RenewDialog renewDialog, Gson gson, DxCzXfZfBean dxCzXfZfBean) {
        this.renewDialog = renewDialog;
        this.gson = gson;
        this.dxCzXfZfBean = dxCzXfZfBean;
    }
    @Override
    public void Success(String result) {
        // 续费订单已生成: 显示支付码并查询支付结果
        renewDialog.activity.showPayDialog(gson.fromJson(result, DxCzBodyBean.class));
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }

    @Override
    public void Error(String msg) {
        renewDialog.activity.showTostView(msg);
    }
}
