/*
 * Merchant picker on the supplier form. It requests GET_MALL_INFO with oper MALL_ID for the stored
 * mall_id, and popQuery's drop-down writes the chosen mall_id and mall_name into the form's
 * merchant views.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.ClsInfoBean;

import app.util.PrefsUtil;

// 选择商户
public class MallSelectListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public MallSelectListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        ClsInfoBean postBean = new ClsInfoBean();
        postBean.oper = "MALL_ID";
        // An unset preference sends an empty mall_id.
        postBean.mall_id = PrefsUtil.getString("mall_id", "");
        form.fragment.popQuery("GET_MALL_INFO", postBean, "mall_id", "mall_name", GysFormBodyView.getMallIdView(form), GysFormBodyView.getMallNameView(form));
    }
}
