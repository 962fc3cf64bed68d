/*
 * When the confirm text in an exchange detail dialog is tapped, this builds a pickup request with
 * oper "DH_ID" for a single exchange order. The member id comes from the card id shown on the
 * activity, and the order id comes from the text shown in the dialog. The request goes to postQh.
 * After that, the activity's dialog from getXmDialog is dismissed if it is visible and cleared to
 * null. Any exception is only logged.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.PrefsUtil;
import app.util.LogUtil;

public class ExchangeDetailConfirmClickListener implements View.OnClickListener {
    private final ExchangeDetailDialog detailDialog;

    public ExchangeDetailConfirmClickListener(ExchangeDetailDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            SetPostShop postShop = new SetPostShop();
            postShop.oper = "DH_ID";
            postShop.chg_user_id = "" + PrefsUtil.getString("user_id", "");
            postShop.vip_id = "" + detailDialog.jfDialog.activity.txVipCardId.getText().toString();
            postShop.dh_id = "" + ExchangeDetailDialog.getDdDhIdText(detailDialog).getText().toString();
            postShop.qh_yn_id = "sipYqh";
            postShop.mall_id = "" + PrefsUtil.getString("mall_id", "");

            SelVipActivity.VipJfDialog.postQh(detailDialog.jfDialog, postShop, true);

            // The dismissal runs right after postQh returns. The null check comes first so that
            // isVisible is never called on a missing dialog.
            if (SelVipActivity.getXmDialog(detailDialog.jfDialog.activity) != null && SelVipActivity.getXmDialog(detailDialog.jfDialog.activity).isVisible()) {
                SelVipActivity.getXmDialog(detailDialog.jfDialog.activity).dialogDismiss();
                SelVipActivity.setXmDialog(detailDialog.jfDialog.activity, null);
            }
        } catch (Exception exception) {
            LogUtil.print("错误:" + exception);
        }
    }
}
