/*
 * Builds a SetPostShop request with oper "QH_ALL" for the member shown in the activity's card id
 * text view, sends it through the helper's postShopChange, and then closes the member dialog.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.PrefsUtil;

/**
 * 确认按钮：提交 QH_ALL 请求并关闭确认弹窗。
 */
public class ConfirmAllClickListener implements View.OnClickListener {

    public final ReturnAllBodyView body;

    public ConfirmAllClickListener(ReturnAllBodyView body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // The user and mall ids come from stored prefs, and the vip id is the card text as shown;
        // any exception here is ignored, so the dialog code below still runs.
        try {
            SetPostShop setPostShop = new SetPostShop();
            setPostShop.oper = "QH_ALL";
            setPostShop.chg_user_id = "" + PrefsUtil.f("user_id", "");
            setPostShop.vip_id = "" + body.host.activity.txVipCardId.getText().toString();
            setPostShop.mall_id = "" + PrefsUtil.f("mall_id", "");
            setPostShop.qh_yn_id = "sipYqh";
            VipJfExchangeHelper.postShopChange(body.host, setPostShop, true);
        } catch (Exception ignored) {
        }
        // This sits outside the try, so the dialog closes even when building or posting the
        // request failed.
        if (CustomizeRetailYouthActivity.getMemberDialog(body.host.activity) != null
                && CustomizeRetailYouthActivity.getMemberDialog(body.host.activity).isVisible()) {
            CustomizeRetailYouthActivity.getMemberDialog(body.host.activity).dialogDismiss();
            CustomizeRetailYouthActivity.setMemberDialog(body.host.activity, null);
        }
    }
}
