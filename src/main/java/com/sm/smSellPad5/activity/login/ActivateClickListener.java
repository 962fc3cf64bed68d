/*
 * Turns a tap on the activate button into an activation request. It rejects an empty code with a
 * toast. Otherwise it fills a DxCzXfZfBean from the entered code, the login partner phone and
 * stored preferences, and passes it to RenewDialog.postActivate, whose reply goes to
 * ActivateCallback.
 */
package com.sm.smSellPad5.activity.login;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.DxCzXfZfBean;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class ActivateClickListener implements View.OnClickListener {

    public final RenewDialog renewDialog;

    public ActivateClickListener(RenewDialog renewDialog) {
        this.renewDialog = renewDialog;
    }
    @Override
    public void onClick(View v) {
        // Only an empty field is rejected; whitespace-only input passes TextUtils.isEmpty and is
        // sent.
        if (TextUtils.isEmpty(RenewDialog.getActivationCodeEdit(renewDialog).getText().toString())){
            renewDialog.activity.showTostView(renewDialog.activity.getString(R.string.base_qsr_jhm_ts));
            return;
        }

        DxCzXfZfBean dxCzXfZfBean = new DxCzXfZfBean();
        dxCzXfZfBean.oper = "ACTIVE_SAAS";
        dxCzXfZfBean.pro_type = "SAAS";
        dxCzXfZfBean.pro_code = ""+ RenewDialog.getActivationCodeEdit(renewDialog).getText().toString();
        // Falls back to a fixed org_id when the login result carries no partner phone.
        if (!TextUtils.isEmpty(renewDialog.loginBean.partner_phone)){
            dxCzXfZfBean.org_id = ""+renewDialog.loginBean.partner_phone;
        }else {
            dxCzXfZfBean.org_id = "13000000000";
        }
        dxCzXfZfBean.store_id = ""+ PrefsUtil.get("mall_id","");
        dxCzXfZfBean.mch_id = ""+PrefsUtil.get("user_phone","");
        dxCzXfZfBean.chg_user_name = ""+PrefsUtil.get("user_name","");
        RenewDialog.startActivate(renewDialog,dxCzXfZfBean);
    }
}
