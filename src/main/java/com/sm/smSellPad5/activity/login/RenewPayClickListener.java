/*
 * Builds a renewal order from the package selected in RenewDialog and sends it through
 * RenewDialog.postRenew. The shop and phone come from stored preferences, with a fixed fallback
 * partner phone when the login result has none.
 */
package com.sm.smSellPad5.activity.login;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.DxCzXfZfBean;

import app.util.PrefsUtil;

public class RenewPayClickListener implements View.OnClickListener {

    public final RenewDialog renewDialog;

    public RenewPayClickListener(RenewDialog renewDialog) {
        this.renewDialog = renewDialog;
    }
    @Override
    public void onClick(View v) {
        DxCzXfZfBean dxCzXfZfBean = new DxCzXfZfBean();
        dxCzXfZfBean.smsell_mall_id = PrefsUtil.get("mall_id","");
        dxCzXfZfBean.smsell_mch_phone = PrefsUtil.get("user_phone","");

        if (!TextUtils.isEmpty(renewDialog.loginBean.partner_phone)){
            dxCzXfZfBean.partner_phone = ""+renewDialog.loginBean.partner_phone;
        }else {
            dxCzXfZfBean.partner_phone = "13000000000";
        }

        // Needs an entry in renewItems at selectedIndex; while the list is still empty, get throws
        // IndexOutOfBoundsException and no order is sent.
        dxCzXfZfBean.total_amount = renewDialog.renewItems.get(renewDialog.selectedIndex).getPay_money();
        dxCzXfZfBean.smsell_oper_value = ""+renewDialog.renewItems.get(renewDialog.selectedIndex).getXf_day();
        // An xf_day of exactly "3650" gets the fixed plan label. Any other value builds the label
        // from xf_near; for example, xf_near 2 gives "续费2年".
        if (renewDialog.renewItems.get(renewDialog.selectedIndex).getXf_day().equals("3650")){
            dxCzXfZfBean.app_bb = "终身版";
        }else {
            dxCzXfZfBean.app_bb = "续费"+renewDialog.renewItems.get(renewDialog.selectedIndex).getXf_near()+"年";
        }
        dxCzXfZfBean.order_type = "smSellNfMoney";
        RenewDialog.startRenew(renewDialog,dxCzXfZfBean);
    }
}
