/*
 * Handles the server reply to a points exchange. On success it toasts, parses the JSON into
 * VipCzBodyBean, optionally prints a receipt, and writes the new points and balance into both the
 * dialog and the activity. The request bean is kept so its product id and name can be copied into
 * the reply before printing.
 */
package com.sm.smSellPad5.activity;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.new_print.PrintReceipt;
import com.sm.smSellPd.R;

import app.util.NumberUtils;

public class VipCzCallback implements RetrofitUtils.onSussceeOrError{
    private final SelVipActivity.VipJfDialog jfDialog;
    private final Gson gson;
    private final VipChongBean vipChongBean;

    public VipCzCallback(SelVipActivity.VipJfDialog jfDialog, Gson gson, VipChongBean vipChongBean) {
        this.jfDialog = jfDialog;
        this.gson = gson;
        this.vipChongBean = vipChongBean;
    }

    @Override
    public void Error(String res) {
        jfDialog.activity.showTostView(res);
    }

    @Override
    public void Success(String res) {

        // The success toast appears before parsing, so it shows even when the reply carries no
        // data.
        jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_dh_cg));

        VipCzBodyBean bean = gson.fromJson(res, VipCzBodyBean.class);

        // When data or now_jf is missing, nothing is printed and no text on screen changes.
        if (bean.data != null && bean.data.now_jf != null) {
            if (SelVipActivity.VipJfDialog.getPrintCheckBox(jfDialog).isChecked()) {
                // Product fields are copied only when printing, since only the receipt uses them.
                bean.data.pro_id = vipChongBean.pro_id;
                bean.data.pro_name = vipChongBean.pro_name;

                new PrintReceipt(jfDialog.activity, jfDialog.activity).printJfDhReceipt(bean);
            }

            // Points are shown as returned. The balance yf_now_money goes through
            // formatTwoDecimals in both places, so the dialog and the activity always show the
            // same text.
            SelVipActivity.VipJfDialog.getJfText(jfDialog).setText(bean.data.now_jf + "");
            jfDialog.activity.txVipThisJf.setText(bean.data.now_jf + "");

            SelVipActivity.VipJfDialog.getMoneyText(jfDialog).setText(NumberUtils.formatTwoDecimals(bean.data.yf_now_money) + "");
            jfDialog.activity.txVipThisYePrice.setText(NumberUtils.formatTwoDecimals(bean.data.yf_now_money) + "");
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }
}
