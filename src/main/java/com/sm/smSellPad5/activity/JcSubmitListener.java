/*
 * Handles the submit click in the VipJcBody dialog. It checks four required fields in order and
 * stops at the first empty one with a toast. It then copies the dialog's fields into a
 * VipAddPostBean with oper "JC" and passes it to the activity's saveVipStore. It reads the views
 * through VipJcBody's static getters, so it works only after onCreateBodyView has bound them.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

//寄存 单 开单
public class JcSubmitListener implements View.OnClickListener {
    /**
     * Dialog body whose views this listener reads; set once at construction.
     */
    public final VipJcBody body;

    public JcSubmitListener(VipJcBody vipJcBody) {
        body = vipJcBody;
    }

    @Override
    public void onClick(View v) {
        // The checks run in the order product ID, quantity, amount, pickup time, and only the
        // first empty one is reported; the memo and user ID are not checked and may be sent empty.
        if (TextUtils.isEmpty(VipJcBody.getProIdView(body).getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_qxz_jc_sp_bb));
            return;
        }
        if (TextUtils.isEmpty(VipJcBody.getProNumEdit(body).getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_jc_sl_bn_wk));
            return;
        }
        if (TextUtils.isEmpty(VipJcBody.getJcMoneyEdit(body).getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_jc_fy_bn_wk));
            return;
        }
        if (TextUtils.isEmpty(VipJcBody.getTqTimeView(body).getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_qxz_yj_tq_sj));
            return;
        }


        // Each text value is sent as typed, with no trimming or number parsing; the trailing + ""
        // only makes the value a String.
        VipAddPostBean postBean = new VipAddPostBean();
        postBean.oper = "JC";
        // mall_id comes from stored preferences and vip_id from the activity's card-ID view, not
        // from this dialog.
        postBean.mall_id = PrefsUtil.get("mall_id", "") + "";
        postBean.vip_id = body.vipActivity.txVipCardId.getText().toString() + "";
        postBean.pro_id = VipJcBody.getProIdView(body).getText().toString() + "";
        postBean.chg_num = VipJcBody.getProNumEdit(body).getText().toString() + "";
        postBean.chg_price = VipJcBody.getJcMoneyEdit(body).getText().toString() + "";
        postBean.yj_tq_time = VipJcBody.getTqTimeView(body).getText().toString() + "";
        postBean.chg_memo = VipJcBody.getMemoEdit(body).getText().toString() + "";
        postBean.chg_user_id = VipJcBody.getYwUserIdView(body).getText().toString() + "";
        postBean.dy_xp = VipJcBody.getPrintCheckBox(body).isChecked();//是否打印小票

        // The dialog is not closed here; true is passed unchanged to saveVipStore.
        body.vipActivity.saveVipStore(postBean, true);
    }

}
