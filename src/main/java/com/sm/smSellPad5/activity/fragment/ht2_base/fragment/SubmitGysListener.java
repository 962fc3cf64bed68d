/*
 * Validates the gys form on submit and, when every check passes, copies its fields into a
 * GysPostBean that is handed to Sp1_Gys_Fragment.postGysBean. The checks run in order and stop at
 * the first failure, which shows a toast and sends nothing.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.GysPostBean;
import com.sm.smSellPd.R;

import app.util.PayWayHelper;
import app.util.PrefsUtil;

// 提交
public class SubmitGysListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public SubmitGysListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        // 分类
        if (TextUtils.isEmpty(GysFormBodyView.getClsNameView(form).getText().toString())) {
            // The cls check looks at the name view, while the separate 00 rule further down checks
            // the id view.
            form.fragment.showTostView(form.fragment.getString(R.string.base_qxz_fl));
        }
        // 商户
        else if (TextUtils.isEmpty(GysFormBodyView.getMallNameView(form).getText().toString())) {
            form.fragment.showTostView(form.fragment.getString(R.string.pleaseSelectMall));
        }
        // 供应商名称
        else if (TextUtils.isEmpty(GysFormBodyView.getGysNameInput(form).getText().toString())) {
            form.fragment.showTostView(form.fragment.getString(R.string.pleaseEnterGysName));
        }
        // 供应商编码
        else if (TextUtils.isEmpty(GysFormBodyView.getGysIdInput(form).getText().toString())) {
            form.fragment.showTostView(form.fragment.getString(R.string.pleaseEnterSupplierCode));
        }
        // 折扣
        else if (TextUtils.isEmpty(GysFormBodyView.getZkValueInput(form).getText().toString())) {
            // An empty discount is filled with 100, but this click still sends nothing. The user
            // has to press submit again, and the filled value then passes this check.
            GysFormBodyView.getZkValueInput(form).setText("100");
        }
        else if (GysFormBodyView.getClsIdView(form).getText().toString().equals("00")) {
            // Only a class id of exactly "00" is refused; "000" or " 00" passes.
            form.fragment.showTostView("供应商分类不能为总分类00");
        }
        // 成功
        else {
            // Only reached when cls name, mall name, gys name and gys id are non-empty, the
            // discount is set and the cls id is not 00.
            GysPostBean gysPostBean = new GysPostBean();
            gysPostBean.oper = "ADD";
            // Mode 1 sends EDIT; every other mode keeps ADD.
            if (form.mode == 1) {
                gysPostBean.oper = "EDIT";
            }
            // mall_id, chg_user_id and psw come from preferences, while gys_mall_id comes from the
            // mall chosen in the form, so the two mall ids can differ.
            gysPostBean.mall_id = PrefsUtil.getString("mall_id", "");
            gysPostBean.chg_user_id = PrefsUtil.getString("user_id", "");
            gysPostBean.psw = PrefsUtil.getString("user_psw", "");

            gysPostBean.gys_mall_id = GysFormBodyView.getMallIdView(form).getText().toString();
            gysPostBean.gys_id = GysFormBodyView.getGysIdInput(form).getText().toString();
            gysPostBean.gys_name = GysFormBodyView.getGysNameInput(form).getText().toString();
            gysPostBean.cls_id = GysFormBodyView.getClsIdView(form).getText().toString();
            String state = GysFormBodyView.getStateView(form).getText().toString();
            // Turns the displayed state back into its stored value, reversing the toDisplayText
            // call that GysFormBodyView makes when filling an existing entry.
            state = PayWayHelper.getInstance(form.fragment.getContext()).toValueText(state);
            gysPostBean.state = state;
            gysPostBean.asc_desc = GysFormBodyView.getAscDescInput(form).getText().toString();
            gysPostBean.bg_address = GysFormBodyView.getAddressInput(form).getText().toString();
            gysPostBean.phone = GysFormBodyView.getLnkPhoneInput(form).getText().toString();
            gysPostBean.bus = GysFormBodyView.getBusInput(form).getText().toString();
            gysPostBean.lnk_person = GysFormBodyView.getLnkPersonInput(form).getText().toString();
            gysPostBean.zk_value = GysFormBodyView.getZkValueInput(form).getText().toString();
            String priceWay = GysFormBodyView.getPriceWayView(form).getText().toString();
            priceWay = PayWayHelper.getInstance(form.fragment.getContext()).toValueText(priceWay);
            gysPostBean.price_way = priceWay;
            gysPostBean.user_memo = GysFormBodyView.getMemoInput(form).getText().toString();

            // These four fields have no inputs on the form and are always sent with these fixed
            // values.
            gysPostBean.jf_way = "按总金额";
            gysPostBean.jf_way_money = "0";
            gysPostBean.sx_money = "0";
            gysPostBean.zq_day = "0";
            gysPostBean.yw_user_id = GysFormBodyView.getYwUserIdView(form).getText().toString();
            Sp1_Gys_Fragment.postGysBean(form.fragment, gysPostBean, true);
        }
    }
}
