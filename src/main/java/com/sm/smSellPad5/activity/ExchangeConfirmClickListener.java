/*
 * Confirms an exchange shown in the detail dialog. It posts a DH_ID shop request for the current
 * member and the exchange id, then dismisses the detail dialog and clears its stored reference.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.LogUtil;
import app.util.PrefsUtil;

public class ExchangeConfirmClickListener implements View.OnClickListener {

    public final ExchangeDetailHolder holder;

    public ExchangeConfirmClickListener(ExchangeDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            SetPostShop setPost = new SetPostShop();
            setPost.oper = "DH_ID";
            setPost.chg_user_id = PrefsUtil.getString("user_id", "") + "";
            setPost.vip_id = holder.owner.activity.txVipCardId.getText().toString() + "";
            // The exchange id is read back from the text view filled from the bean, so it is
            // whatever text that view shows when the button is tapped.
            setPost.dh_id = ExchangeDetailHolder.getDhIdView(holder).getText().toString() + "";
            setPost.qh_yn_id = "sipYqh";
            setPost.mall_id = PrefsUtil.getString("mall_id", "") + "";
            VipJfDialogBody.postShop(holder.owner, setPost, true);
            if (CustomizeRetailUIActivity.getExchangeDetailDialog(holder.owner.activity).isVisible()) {
                if (CustomizeRetailUIActivity.getExchangeDetailDialog(holder.owner.activity) != null) {
                    CustomizeRetailUIActivity.getExchangeDetailDialog(holder.owner.activity).dismiss();
                    CustomizeRetailUIActivity.setExchangeDetailDialog(holder.owner.activity, null);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from postShop or the dialog lookup, is only logged and
            // the dialog stays open.
            LogUtil.error("错误:" + e);
        }
    }

}
