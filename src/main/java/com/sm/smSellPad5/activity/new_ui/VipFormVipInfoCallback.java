/*
 * Handles the reply to a member lookup run while a member number is being entered. If the reply
 * holds any member rows, the number is already taken: it shows a toast and clears the id field so
 * it cannot be submitted as is. Otherwise it shows a "number available" toast. Both error paths
 * show the message as a toast.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

/**
 * GET_VIP_INFO 的回答: 编号已被会员占用时提示并清空编号, 否则提示可用
 */
public class VipFormVipInfoCallback implements RetrofitUtils.onSussceeOrError {
    public final VipFormBody body;
    public final Gson gson;

    public VipFormVipInfoCallback(VipFormBody body, Gson gson) {
        this.body = body;
        this.gson = gson;
    }

    @Override
    public void Success(String data) {
        CustomizeRetailYouthActivity activity = body.activity;
        VipDataBodyBean bean = gson.fromJson(data, VipDataBodyBean.class);
        // A null bean, null data or an empty list all count as the id being free; only one or more
        // returned rows means it is taken.
        if (bean != null && bean.data != null && bean.data.size() > 0) {
            activity.showTostView(activity.getString(R.string.base_vip_id_ycz));
            VipFormBody.getVipIdEdit(body).setText("");
        } else {
            activity.showTostView(activity.getString(R.string.base_vip_id_ky));
        }
    }

    @Override
    public void Error(String msg) {
        // The empty-string prefix turns a null message into the text "null" instead of passing
        // null to the toast.
        body.activity.showTostView("" + msg);
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        body.activity.showTostView("" + msg);
    }
}
