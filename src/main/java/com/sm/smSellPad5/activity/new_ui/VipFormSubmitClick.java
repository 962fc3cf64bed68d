/*
 * Validates the new member form and sends it as an ADD request. Class code, member id and name are
 * checked in that order, and the first empty one shows its prompt and stops. Otherwise every field
 * is copied as text into a VipAddPostBean, which is handed to VipFormBody for saving.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 新增会员提交: 分类、会员编号、姓名必填, 组成 VipAddPostBean(oper ADD) 后保存 (VIP_INFO_MANGER)
 */
public class VipFormSubmitClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSubmitClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity activity = body.activity;
        // The checks use TextUtils.isEmpty on the raw text, so a value made only of spaces passes.
        if (TextUtils.isEmpty(VipFormBody.getClsIdText(body).getText().toString())) {
            activity.showTostView(activity.getString(R.string.base_qxz_fl));
            return;
        }
        if (TextUtils.isEmpty(VipFormBody.getVipIdEdit(body).getText().toString())) {
            activity.showTostView(activity.getString(R.string.base_qsr_vip_id));
            return;
        }
        if (TextUtils.isEmpty(VipFormBody.getVipNameEdit(body).getText().toString())) {
            activity.showTostView(activity.getString(R.string.base_qsr_vip_name));
            return;
        }
        VipAddPostBean bean = new VipAddPostBean();
        bean.oper = "ADD";
        // mall_id and chg_user_id are the logged-in store and operator from preferences.
        // vip_mall_id and yw_user_id come from the store and salesperson chosen in the form, so
        // the two pairs can differ.
        bean.mall_id = PrefsUtil.getString("mall_id", "");
        bean.chg_user_id = PrefsUtil.getString("user_id", "");
        bean.vip_mall_id = VipFormBody.getShopIdText(body).getText().toString();
        bean.yw_user_id = VipFormBody.getUserIdText(body).getText().toString();
        bean.cls_id = VipFormBody.getClsIdText(body).getText().toString();
        bean.vip_id = VipFormBody.getVipIdEdit(body).getText().toString();
        bean.vip_name = VipFormBody.getVipNameEdit(body).getText().toString();
        bean.psw = VipFormBody.getVipPasswordEdit(body).getText().toString();
        bean.phone = VipFormBody.getVipPhoneEdit(body).getText().toString();
        // The remaining fields are copied as the views' current text, with no parsing or checks.
        // Untouched fields go as empty strings, and amounts such as sx_money are not checked as
        // numbers.
        bean.sex = VipFormBody.getSexText(body).getText().toString();
        bean.vip_bir = VipFormBody.getBirthdayText(body).getText().toString();
        bean.stop_time = VipFormBody.getExpiryDateText(body).getText().toString();
        bean.state = VipFormBody.getCurrentStatusText(body).getText().toString();
        bean.sx_money = VipFormBody.getSxEdit(body).getText().toString();
        bean.can_used_cs = VipFormBody.getCreditLimitEdit(body).getText().toString();
        bean.vip_pre_amt = VipFormBody.getDepositEdit(body).getText().toString();
        bean.asc_desc = VipFormBody.getSalesSortEdit(body).getText().toString();
        bean.pvip_id = VipFormBody.getReferrerVipEdit(body).getText().toString();
        bean.wx = VipFormBody.getWechatNumEdit(body).getText().toString();
        bean.user_memo = VipFormBody.getRemarkEdit(body).getText().toString();
        VipFormBody.callSaveVipInfo(body, bean, true);
    }
}
