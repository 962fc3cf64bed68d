package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 新增会员提交: 分类、会员编号、姓名必填, 组成 VipAddPostBean(oper ADD) 后保存 (VIP_INFO_MANGER)
 */
public class CustomizeRetailYouthActivity$9$SubmitClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$SubmitClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity activity = this$1.this$0;
        if (TextUtils.isEmpty(CustomizeRetailYouthActivity$9.getClsIdText(this$1).getText().toString())) {
            activity.showTostView(activity.getString(R.string.base_qxz_fl));
            return;
        }
        if (TextUtils.isEmpty(CustomizeRetailYouthActivity$9.getVipIdEdit(this$1).getText().toString())) {
            activity.showTostView(activity.getString(R.string.base_qsr_vip_id));
            return;
        }
        if (TextUtils.isEmpty(CustomizeRetailYouthActivity$9.getVipNameEdit(this$1).getText().toString())) {
            activity.showTostView(activity.getString(R.string.base_qsr_vip_name));
            return;
        }
        VipAddPostBean bean = new VipAddPostBean();
        bean.oper = "ADD";
        bean.mall_id = PrefsUtil.getString("mall_id", "");
        bean.chg_user_id = PrefsUtil.getString("user_id", "");
        bean.vip_mall_id = CustomizeRetailYouthActivity$9.getShopIdText(this$1).getText().toString();
        bean.yw_user_id = CustomizeRetailYouthActivity$9.getUserIdText(this$1).getText().toString();
        bean.cls_id = CustomizeRetailYouthActivity$9.getClsIdText(this$1).getText().toString();
        bean.vip_id = CustomizeRetailYouthActivity$9.getVipIdEdit(this$1).getText().toString();
        bean.vip_name = CustomizeRetailYouthActivity$9.getVipNameEdit(this$1).getText().toString();
        bean.psw = CustomizeRetailYouthActivity$9.getVipPasswordEdit(this$1).getText().toString();
        bean.phone = CustomizeRetailYouthActivity$9.getVipPhoneEdit(this$1).getText().toString();
        bean.sex = CustomizeRetailYouthActivity$9.getSexText(this$1).getText().toString();
        bean.vip_bir = CustomizeRetailYouthActivity$9.getBirthdayText(this$1).getText().toString();
        bean.stop_time = CustomizeRetailYouthActivity$9.getExpiryDateText(this$1).getText().toString();
        bean.state = CustomizeRetailYouthActivity$9.getCurrentStatusText(this$1).getText().toString();
        bean.sx_money = CustomizeRetailYouthActivity$9.getSxEdit(this$1).getText().toString();
        bean.can_used_cs = CustomizeRetailYouthActivity$9.getCreditLimitEdit(this$1).getText().toString();
        bean.vip_pre_amt = CustomizeRetailYouthActivity$9.getDepositEdit(this$1).getText().toString();
        bean.asc_desc = CustomizeRetailYouthActivity$9.getSalesSortEdit(this$1).getText().toString();
        bean.pvip_id = CustomizeRetailYouthActivity$9.getReferrerVipEdit(this$1).getText().toString();
        bean.wx = CustomizeRetailYouthActivity$9.getWechatNumEdit(this$1).getText().toString();
        bean.user_memo = CustomizeRetailYouthActivity$9.getRemarkEdit(this$1).getText().toString();
        CustomizeRetailYouthActivity$9.callSaveVipInfo(this$1, bean, true);
    }
}
