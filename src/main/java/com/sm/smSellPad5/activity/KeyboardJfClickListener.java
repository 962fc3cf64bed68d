/*
 * Handles keys from the points keypad in the member points dialog. The deduct key and the add key
 * each build a VipChongBean with oper "DESC" or "ADD" from the points and memo fields and send it
 * with postJfCz. Every other key is passed with the points field to keyBoardSetWu. Both operation
 * keys first run the same two guards and stop with a toast when either fails.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;

import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class KeyboardJfClickListener implements KeyBoradNewVipJfView.KeyItemListener {

    private final SelVipActivity.VipJfDialog jfDialog;

    public KeyboardJfClickListener(SelVipActivity.VipJfDialog jfDialog) {
        this.jfDialog = jfDialog;
    }

    @Override
    public void onClickItemListener(String key) {
        switch (key) {
            case "扣减":
                // Blocks manual point changes when the dialog's product list has entries and the
                // stored setting cz_jf_dh_sp_bx_xg_jf_setting is true. That setting defaults to
                // false.
                if (jfDialog.jfSpBody != null && jfDialog.jfSpBody.data.size() > 0 && PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                    jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                    return;
                }

                // Only emptiness is checked. The text is sent exactly as typed, so entering 12
                // sends cz_jf "12", and any validation of the value happens after this listener.
                if (TextUtils.isEmpty(SelVipActivity.VipJfDialog.getJfEdit(jfDialog).getText().toString())) {
                    jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_qsr_jfz));
                    return;
                }

                VipChongBean descChongBean = new VipChongBean();
                // The member id is the card id currently shown on the activity. The mall and user
                // ids are read from preferences, with an empty string as the default.
                descChongBean.vip_id = "" + jfDialog.activity.txVipCardId.getText().toString();
                descChongBean.cz_jf = "" + SelVipActivity.VipJfDialog.getJfEdit(jfDialog).getText().toString();
                descChongBean.oper = "DESC";
                descChongBean.mall_id = "" + PrefsUtil.getString("mall_id", "");
                descChongBean.chg_user_id = "" + PrefsUtil.getString("user_id", "");
                descChongBean.user_memo = "" + SelVipActivity.VipJfDialog.getMemoEdit(jfDialog).getText().toString();

                //调用充值积分
                SelVipActivity.VipJfDialog.postJfCz(jfDialog, descChongBean, true);
                break;
            // Mirrors the deduction branch with the same guards and fields, and differs only in
            // sending oper "ADD".
            case "增加":
                if (jfDialog.jfSpBody != null && jfDialog.jfSpBody.data.size() > 0 && PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                    jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                    return;
                }

                if (TextUtils.isEmpty(SelVipActivity.VipJfDialog.getJfEdit(jfDialog).getText().toString())) {
                    jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_qsr_jfz));
                    return;
                }

                VipChongBean addChongBean = new VipChongBean();
                addChongBean.vip_id = "" + jfDialog.activity.txVipCardId.getText().toString();
                addChongBean.cz_jf = "" + SelVipActivity.VipJfDialog.getJfEdit(jfDialog).getText().toString();
                addChongBean.oper = "ADD";
                addChongBean.mall_id = "" + PrefsUtil.getString("mall_id", "");
                addChongBean.chg_user_id = "" + PrefsUtil.getString("user_id", "");
                addChongBean.user_memo = "" + SelVipActivity.VipJfDialog.getMemoEdit(jfDialog).getText().toString();

                //调用充值积分
                SelVipActivity.VipJfDialog.postJfCz(jfDialog, addChongBean, true);
                break;

            // Any other label, such as a digit or the delete key, edits the points field through
            // keyBoardSetWu.
            default:
                //动态给删除 输入键盘赋值
                jfDialog.activity.keyBoardSetWu(SelVipActivity.VipJfDialog.getJfEdit(jfDialog), key);
                break;
        }
    }
}
