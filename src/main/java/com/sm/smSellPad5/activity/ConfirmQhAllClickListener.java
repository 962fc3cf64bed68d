/*
 * Sends a QH_ALL shop request for the member shown on the activity, then closes the confirm
 * dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.PrefsUtil;

public class ConfirmQhAllClickListener implements View.OnClickListener {

    public final CancelConfirmHolder holder;

    public ConfirmQhAllClickListener(CancelConfirmHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SetPostShop postShop = new SetPostShop();
        postShop.oper = "QH_ALL";
        // The user and mall ids are read from saved preferences, with an empty string as the
        // default.
        postShop.chg_user_id = PrefsUtil.getString("user_id", "") + "";
        postShop.vip_id = holder.owner.activity.txVipCardId.getText().toString() + "";
        postShop.mall_id = PrefsUtil.getString("mall_id", "") + "";
        postShop.qh_yn_id = "sipYqh";
        // The dialog is closed only after the request is handed to postShop, and only if it is
        // still stored and visible; otherwise its reference stays set.
        VipJfDialogBody.postShop(holder.owner, postShop, true);
        if (CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity) != null) {
            if (CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity).isVisible()) {
                CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity).dismiss();
                CustomizeRetailUIActivity.setQhAllDialog(holder.owner.activity, null);
            }
        }
    }
}
