/*
 * Handles keys from the points keypad. The two action keys build a points change request for the
 * member shown on the activity, and every other key is passed to the activity to edit the points
 * input. Both action keys run the same checks in the same order and differ only in oper, ADD or
 * DESC.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;

import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class JfKeyboardListener implements KeyBoradNewVipJfView.KeyItemListener {
    public final VipJfDialogBody owner;

    public JfKeyboardListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClickItemListener(String key) {
        VipChongBean vipChongBean;
        JfSpBodyBean jfSpBody;
        switch (key) {

            // Lock check: when the loaded jfSpBody has at least one item and the saved setting is
            // on, a toast is shown and nothing is sent. For example, with 3 items and the setting
            // true the key is refused, while with 0 items or no data loaded yet the request goes
            // ahead.
            case "增加":
                jfSpBody = owner.jfSpBody;
                if (jfSpBody != null) {
                    if (jfSpBody.data.size() > 0) {
                        if (PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                            owner.activity.showTostView(owner.activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                            return;
                        }
                    }
                }
                // An empty points input is refused before any request is built; the text is not
                // checked as a number here.
                if (TextUtils.isEmpty(VipJfDialogBody.getJfInput(owner).getText().toString())) {
                    owner.activity.showTostView(owner.activity.getString(R.string.base_qsr_jfz));
                    return;
                }
                vipChongBean = new VipChongBean();
                vipChongBean.vip_id = owner.activity.txVipCardId.getText().toString() + "";
                vipChongBean.cz_jf = VipJfDialogBody.getJfInput(owner).getText().toString() + "";
                vipChongBean.oper = "ADD";
                vipChongBean.mall_id = PrefsUtil.getString("mall_id", "") + "";
                vipChongBean.chg_user_id = PrefsUtil.getString("user_id", "") + "";
                // The memo is sent as typed and may be empty.
                vipChongBean.user_memo = VipJfDialogBody.getMemoInput(owner).getText().toString() + "";
                VipJfDialogBody.postVipChong(owner, vipChongBean, true);
                break;

            case "扣减":
                jfSpBody = owner.jfSpBody;
                if (jfSpBody != null) {
                    if (jfSpBody.data.size() > 0) {
                        if (PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                            owner.activity.showTostView(owner.activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                            return;
                        }
                    }
                }
                if (TextUtils.isEmpty(VipJfDialogBody.getJfInput(owner).getText().toString())) {
                    owner.activity.showTostView(owner.activity.getString(R.string.base_qsr_jfz));
                    return;
                }
                vipChongBean = new VipChongBean();
                vipChongBean.vip_id = owner.activity.txVipCardId.getText().toString() + "";
                vipChongBean.cz_jf = VipJfDialogBody.getJfInput(owner).getText().toString() + "";
                vipChongBean.oper = "DESC";
                vipChongBean.mall_id = PrefsUtil.getString("mall_id", "") + "";
                vipChongBean.chg_user_id = PrefsUtil.getString("user_id", "") + "";
                vipChongBean.user_memo = VipJfDialogBody.getMemoInput(owner).getText().toString() + "";
                VipJfDialogBody.postVipChong(owner, vipChongBean, true);
                break;

            default:
                // Any other key text goes to keyBoardSet along with the points input view.
                owner.activity.keyBoardSet(VipJfDialogBody.getJfInput(owner), key);
                break;
        }
    }
}
