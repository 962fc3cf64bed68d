package com.sm.smSellPad5.activity.new_ui;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

/**
 * GET_VIP_INFO 的回答: 编号已被会员占用时提示并清空编号, 否则提示可用
 */
public class CustomizeRetailYouthActivity$9$VipInfoCallback implements RetrofitUtils.onSussceeOrError {
    public final CustomizeRetailYouthActivity$9 this$1;
    public final Gson gson;

    public CustomizeRetailYouthActivity$9$VipInfoCallback(CustomizeRetailYouthActivity$9 body, Gson gson) {
        this$1 = body;
        this.gson = gson;
    }

    @Override
    public void Success(String data) {
        CustomizeRetailYouthActivity activity = this$1.this$0;
        VipDataBodyBean bean = gson.fromJson(data, VipDataBodyBean.class);
        if (bean != null && bean.data != null && bean.data.size() > 0) {
            activity.showTostView(activity.getString(R.string.base_vip_id_ycz));
            CustomizeRetailYouthActivity$9.getVipIdEdit(this$1).setText("");
        } else {
            activity.showTostView(activity.getString(R.string.base_vip_id_ky));
        }
    }

    @Override
    public void Error(String msg) {
        this$1.this$0.showTostView("" + msg);
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        this$1.this$0.showTostView("" + msg);
    }
}
