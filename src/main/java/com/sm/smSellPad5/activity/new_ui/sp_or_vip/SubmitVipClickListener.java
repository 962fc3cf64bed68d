/*
 * Validates the member form, fills defaults into empty optional fields, copies the form into a
 * VipAddPostBean and sends it through the activity's postVipData. The dialog's mode decides
 * between an ADD and an EDIT request. Fields the form does not show are sent as empty strings or
 * fixed values.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPd.R;

import app.util.PayWayHelper;
import app.util.PrefsUtil;

/**
 * 提交（确认添加或修改）会员信息的点击监听器
 */
class SubmitVipClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    SubmitVipClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order, class id first and then card number, so the user sees at most
        // one toast per click and nothing is posted.
        if (TextUtils.isEmpty(dialog.clsIdText.getText().toString())) {
            dialog.activity.showTostView(dialog.activity.getString(R.string.base_qxz_fl));
            return;
        }
        if (TextUtils.isEmpty(dialog.vipIdEdit.getText().toString())) {
            dialog.activity.showTostView(dialog.activity.getString(R.string.base_qsr_hy_kh_gth));
            return;
        }
        // Each empty optional field gets its default: sx_money 0.00, asc_desc 99, can_used_cs 99999,
        // vip_pre_amt 0.
        if (TextUtils.isEmpty(dialog.sxMoneyEdit.getText().toString())) {
            dialog.sxMoneyEdit.setText("0.00");
        }
        if (TextUtils.isEmpty(dialog.xsPxEdit.getText().toString())) {
            dialog.xsPxEdit.setText("99");
        }
        if (TextUtils.isEmpty(dialog.canUsedCsEdit.getText().toString())) {
            dialog.canUsedCsEdit.setText("99999");
        }
        if (TextUtils.isEmpty(dialog.yaJinEdit.getText().toString())) {
            dialog.yaJinEdit.setText("0");
        }
        VipAddPostBean bean = new VipAddPostBean();
        // mode 0 is the add form; every other mode value is sent as EDIT.
        if (dialog.mode == 0) {
            bean.oper = "ADD";
        } else {
            bean.oper = "EDIT";
        }
        // The store id comes from ssmdIdText, which in add mode holds the saved mall_id and in
        // edit mode the member's own mall_id.
        bean.mall_id = dialog.ssmdIdText.getText().toString();
        bean.vip_mall_id = dialog.ssmdIdText.getText().toString();
        bean.chg_user_id = PrefsUtil.getString("user_id", "");
        bean.vip_id = dialog.vipIdEdit.getText().toString();
        bean.pvip_id = "" + dialog.tjVipEdit.getText().toString();
        bean.ali_open_id = "";
        bean.vip_name = dialog.vipNameEdit.getText().toString();
        // The visible usage-count text passes through PayWayHelper.toValueText before sending, the
        // same path used for state below.
        bean.can_used_cs = "" + PayWayHelper.getInstance(dialog.activity).toValueText(dialog.canUsedCsEdit.getText().toString());
        bean.vip_bir = dialog.birTimeText.getText().toString();
        bean.stop_time = dialog.stopTimeText.getText().toString();
        bean.cls_id = dialog.clsIdText.getText().toString();
        // stateText holds display text set from a menu or from toDisplayText, so it is turned back
        // into a value here.
        bean.state = "" + PayWayHelper.getInstance(dialog.activity).toValueText(dialog.stateText.getText().toString());
        bean.asc_desc = "" + dialog.xsPxEdit.getText().toString();
        bean.phone = dialog.phoneEdit.getText().toString();
        bean.vip_pre_amt = dialog.yaJinEdit.getText().toString();
        // These fields have no input in this form and are always sent blank.
        bean.PHONE1 = "";
        bean.PHONE2 = "";
        bean.hj_adr = "";
        bean.now_adr = "";
        bean.height = "";
        bean.weight = "";
        bean.qq = "";
        bean.wx = "" + dialog.wxEdit.getText().toString();
        bean.wx_open_id = "" + dialog.weXinEdit.getText().toString();
        bean.email = "";
        bean.psw = dialog.pswEdit.getText().toString();
        // yw_user_id reads the saved user_id through readString, while chg_user_id above uses
        // getString with the same key.
        bean.yw_user_id = PrefsUtil.readString("user_id", "");
        bean.user_memo = dialog.memoEdit.getText().toString();
        bean.img_url = "" + dialog.imgUrl;
        // zq_day is fixed at "30" for both ADD and EDIT.
        bean.zq_day = "30";
        bean.sx_money = "" + dialog.sxMoneyEdit.getText().toString();
        bean.sex = dialog.sexText.getText().toString();
        // The dialog is not closed here; what follows the post is left to postVipData.
        dialog.activity.postVipData(bean, true);
    }
}
