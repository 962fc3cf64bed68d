/*
 * Confirms deletion of one gys entry. It copies the keys of the list entry at body.position into a
 * DEL bean, hands the bean to Sp1_Gys_Fragment.postGysBean, and then closes the delete dialog.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.GysPostBean;

import app.util.PrefsUtil;

public class ConfirmDeleteListener implements View.OnClickListener {

    public final DeleteConfirmBodyView body;
    public ConfirmDeleteListener(DeleteConfirmBodyView body) {
        this.body=body;

    }

    @Override
    public void onClick(View v) {
        GysPostBean bean = new GysPostBean();
        bean.oper = "DEL";
        bean.position = body.position;
        // body.position was fixed when the dialog body was built, so it must still index the
        // fragment's gys list at click time, or get throws.
        bean.gys_id = Sp1_Gys_Fragment.getGysList(body.fragment).get(body.position).gys_id;
        bean.mall_id = Sp1_Gys_Fragment.getGysList(body.fragment).get(body.position).mall_id;
        bean.gys_mall_id = Sp1_Gys_Fragment.getGysList(body.fragment).get(body.position).mall_id;
        bean.chg_user_id = PrefsUtil.getString("user_id", "");
        Sp1_Gys_Fragment.postGysBean(body.fragment, bean, true);
        if (Sp1_Gys_Fragment.getDelDialog(body.fragment) != null) {
            if (Sp1_Gys_Fragment.getDelDialog(body.fragment).isVisible()) {
                Sp1_Gys_Fragment.getDelDialog(body.fragment).dismiss();
                Sp1_Gys_Fragment.setDelDialog(body.fragment, null);
            }
        }
    }
}
