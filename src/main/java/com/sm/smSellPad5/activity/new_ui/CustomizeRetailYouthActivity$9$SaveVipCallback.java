package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

/**
 * VIP_INFO_MANGER 的回答: 成功则关闭弹窗, 新会员成为收银台当前会员
 */
public class CustomizeRetailYouthActivity$9$SaveVipCallback implements RetrofitUtils.onSussceeOrError {
    public final CustomizeRetailYouthActivity$9 this$1;
    public final VipAddPostBean vipAddPostBean;

    public CustomizeRetailYouthActivity$9$SaveVipCallback(CustomizeRetailYouthActivity$9 body, VipAddPostBean vipAddPostBean) {
        this$1 = body;
        this.vipAddPostBean = vipAddPostBean;
    }

    @Override
    public void Success(String data) {
        CustomizeRetailYouthActivity activity = this$1.this$0;
        activity.showTostView(activity.getString(R.string.base_bc_cg));
        activity.setVip(vipAddPostBean.vip_id, vipAddPostBean.vip_name, "0");
        CustomizeRetailYouthActivity.getBottomDialog(activity).dialogDismiss();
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
