/*
 * Reacts to the save member request. On success it shows a saved toast and makes the new member
 * current on the activity, using the id and name from the bean that was sent. It then dismisses
 * the form dialog. On either error it only shows the message and keeps the form open.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

/**
 * VIP_INFO_MANGER 的回答: 成功则关闭弹窗, 新会员成为收银台当前会员
 */
public class VipFormSaveVipCallback implements RetrofitUtils.onSussceeOrError {
    public final VipFormBody body;
    public final VipAddPostBean vipAddPostBean;

    public VipFormSaveVipCallback(VipFormBody body, VipAddPostBean vipAddPostBean) {
        this.body = body;
        this.vipAddPostBean = vipAddPostBean;
    }

    @Override
    public void Success(String data) {
        CustomizeRetailYouthActivity activity = body.activity;
        activity.showTostView(activity.getString(R.string.base_bc_cg));
        activity.setVip(vipAddPostBean.vip_id, vipAddPostBean.vip_name, "0");
        CustomizeRetailYouthActivity.getBottomDialog(activity).dialogDismiss();
    }

    @Override
    public void Error(String msg) {
        body.activity.showTostView("" + msg);
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        body.activity.showTostView("" + msg);
    }
}
