/*
 * Handles the confirm button of the switch-all dialog. It builds a SetPostShop with oper "QH_ALL",
 * qh_yn_id "sipYqh", the stored user and mall ids and the card id on screen. It passes that to the
 * panel's postPickUp with true, then closes the activity's tost dialog.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.PrefsUtil;

public class QhAllConfirmClickListener implements View.OnClickListener {
    private final SwitchAllDialogBody body;

    public QhAllConfirmClickListener(SwitchAllDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        try {
            SetPostShop setPost = new SetPostShop();
            setPost.oper = "QH_ALL";
            setPost.chg_user_id = "" + PrefsUtil.get("user_id", "");
            setPost.vip_id = "" + body.parent.activity.txVipCardId.getText().toString();
            setPost.mall_id = "" + PrefsUtil.get("mall_id", "");
            setPost.qh_yn_id = "sipYqh";

            body.parent.postPickUp(setPost, true);
        } catch (Exception ignored) {
        }

        // The close step sits outside the try, so it runs even if building or posting the request
        // failed.
        if (body.parent.activity.getTostDialog() != null && body.parent.activity.getTostDialog().isVisible()) {
            body.parent.activity.getTostDialog().dialogDismiss();
            body.parent.activity.setTostDialog(null);
        }
    }
}
