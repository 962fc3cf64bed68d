/*
 * Handles keys from the jf keyboard view: "扣减" and "增加" each build a VipChongBean for the current
 * member and post it through the helper's postJfChong, and every other key goes to the activity's
 * keyBoardSet to edit the jf edit text. Both branches read the jf edit text, the memo edit text
 * and the card id text view as shown when the key is pressed.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;

import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 键盘按键处理：“增加/扣减”提交积分调整，其余按键交给 keyBoardSet。
 */
public class KeyBoardItemListener implements KeyBoradNewVipJfView.KeyItemListener {

    public final VipJfExchangeHelper host;

    public KeyBoardItemListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onClickItemListener(String keyCode) {
        // The two adjust branches differ only in oper, "DESC" for "扣减" and "ADD" for "增加".
        switch (keyCode) {
            case "扣减": {
                // A change is refused only when jfSpData is loaded, has at least one entry and the
                // "cz_jf_dh_sp_bx_xg_jf_setting" pref is true; for example, 2 entries with the
                // pref false pass on.
                if (host.jfSpData != null) {
                    if (host.jfSpData.data.size() > 0) {
                        if (PrefsUtil.d("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                            host.activity.showTostView(host.activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                            break;
                        }
                    }
                }
                // An empty jf field stops the request with a prompt, so nothing is posted without
                // an amount.
                if (TextUtils.isEmpty(VipJfExchangeHelper.getJfEditText(host).getText().toString())) {
                    host.activity.showTostView(host.activity.getString(R.string.base_qsr_jfz));
                    break;
                }
                // The amount is sent as the raw field text; no number parsing happens here.
                VipChongBean vipChongBean = new VipChongBean();
                vipChongBean.vip_id = "" + host.activity.txVipCardId.getText().toString();
                vipChongBean.cz_jf = "" + VipJfExchangeHelper.getJfEditText(host).getText().toString();
                vipChongBean.oper = "DESC";
                vipChongBean.mall_id = "" + PrefsUtil.f("mall_id", "");
                vipChongBean.chg_user_id = "" + PrefsUtil.f("user_id", "");
                vipChongBean.user_memo = "" + VipJfExchangeHelper.getMemoEditText(host).getText().toString();
                VipJfExchangeHelper.postJfChong(host, vipChongBean, true);
                break;
            }
            // Same checks and fields as the branch above, posted with oper "ADD".
            case "增加": {
                if (host.jfSpData != null) {
                    if (host.jfSpData.data.size() > 0) {
                        if (PrefsUtil.d("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                            host.activity.showTostView(host.activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(VipJfExchangeHelper.getJfEditText(host).getText().toString())) {
                    host.activity.showTostView(host.activity.getString(R.string.base_qsr_jfz));
                    break;
                }
                VipChongBean vipChongBean = new VipChongBean();
                vipChongBean.vip_id = "" + host.activity.txVipCardId.getText().toString();
                vipChongBean.cz_jf = "" + VipJfExchangeHelper.getJfEditText(host).getText().toString();
                vipChongBean.oper = "ADD";
                vipChongBean.mall_id = "" + PrefsUtil.f("mall_id", "");
                vipChongBean.chg_user_id = "" + PrefsUtil.f("user_id", "");
                vipChongBean.user_memo = "" + VipJfExchangeHelper.getMemoEditText(host).getText().toString();
                VipJfExchangeHelper.postJfChong(host, vipChongBean, true);
                break;
            }
            // Digits, backspace and any other key text go to keyBoardSet, which edits the same jf
            // field the adjust branches read.
            default: {
                host.activity.keyBoardSet(VipJfExchangeHelper.getJfEditText(host), keyCode);
                break;
            }
        }
    }
}
