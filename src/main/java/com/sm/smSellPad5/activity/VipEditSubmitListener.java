/*
 * Validates the add/edit member form, fills empty optional numbers with defaults, copies the form
 * views into a VipAddPostBean and hands it to the activity's saveVipInfo. The displayed texts for
 * sex and state go through PayWayHelper.toValueText, and the body's mode picks ADD or EDIT.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.text.TextUtils;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;

import app.util.PayWayHelper;
import app.util.PrefsUtil;

import com.sm.smSellPd.R;

/**
 * 新增/修改会员: 检查必填, 组装 VipAddPostBean 交给 saveVipInfo (VIP_INFO_MANGER)
 */
public class VipEditSubmitListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditSubmitListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // Class and card number are required; empty optional numbers get their defaults.
        if (TextUtils.isEmpty(body.vipClsIdView.getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_qxz_fl));
            return;
        }
        if (TextUtils.isEmpty(body.vipIdEdit.getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_qsr_hy_kh_gth));
            return;
        }
        // Defaults are written back into the views before the bean is built, because the bean
        // reads only the views; for example, a blank sx_money field is sent as "0.00".
        if (TextUtils.isEmpty(body.sxMoneyEdit.getText().toString())) {
            body.sxMoneyEdit.setText("0.00");
        }
        if (TextUtils.isEmpty(body.xsPxEdit.getText().toString())) {
            body.xsPxEdit.setText("99");
        }
        if (TextUtils.isEmpty(body.xyCsEdit.getText().toString())) {
            body.xyCsEdit.setText("99999");
        }
        PayWayHelper helper = PayWayHelper.getInstance(body.vipActivity);
        VipAddPostBean bean = new VipAddPostBean();
        // Mode 0 means ADD; any other value sends EDIT.
        bean.oper = body.mode == 0 ? "ADD" : "EDIT";
        // One mall view feeds both mall_id and vip_mall_id.
        bean.mall_id = body.mallIdView.getText().toString();
        bean.vip_mall_id = body.mallIdView.getText().toString();
        bean.chg_user_id = body.chgUserIdView.getText().toString();
        // The operator ID comes from the user_id saved in preferences, not from the form.
        bean.yw_user_id = PrefsUtil.getString("user_id", "");
        bean.vip_id = body.vipIdEdit.getText().toString();
        bean.pvip_id = body.tjVipEdit.getText().toString();
        bean.vip_name = body.vipNameEdit.getText().toString();
        bean.psw = body.vipPswEdit.getText().toString();
        bean.phone = body.vipPhoneEdit.getText().toString();
        // Converts the displayed sex text into the value sent to the server; state at the next
        // conversion works the same way.
        bean.sex = helper.toValueText(body.vipSexView.getText().toString());
        bean.vip_bir = body.vipBirTimeView.getText().toString();
        bean.stop_time = body.dqTimeView.getText().toString();
        bean.cls_id = body.vipClsIdView.getText().toString();
        bean.state = helper.toValueText(body.dqZtView.getText().toString());
        bean.asc_desc = body.xsPxEdit.getText().toString();
        bean.can_used_cs = body.xyCsEdit.getText().toString();
        bean.sx_money = body.sxMoneyEdit.getText().toString();
        bean.wx = body.wxEdit.getText().toString();
        bean.wx_open_id = body.weXinBzEdit.getText().toString();
        bean.user_memo = body.userMemoEdit.getText().toString();
        // zq_day is fixed at 30 for every save; no form field sets it.
        bean.zq_day = "30";
        body.vipActivity.saveVipInfo(bean, true);
    }
}
