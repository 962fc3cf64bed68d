/*
 * Handles the delete control of a ClsPickerPanel. In mode 1 it builds a DEL request for the
 * panel's cls and hands it to Sp1_Gys_Fragment.postClsBean; in any other mode it closes the
 * fragment's cls dialog instead.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.AddOrUpDataFlPostBean;

import app.util.PrefsUtil;

public class ClsDeleteListener implements View.OnClickListener {

    public final ClsPickerPanel panel;
    public ClsDeleteListener(ClsPickerPanel panel ) {
        this.panel=panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.mode == 1) {
            AddOrUpDataFlPostBean addFlPostBean = new AddOrUpDataFlPostBean();
            addFlPostBean.oper = "DEL";
            // Reads the first entry of panel.detail.data, so that list must hold at least one item
            // whenever mode is 1.
            addFlPostBean.cls_id = "" + panel.detail.data.get(0).cls_id;
            addFlPostBean.mall_id = PrefsUtil.getString("mall_id", "");
            addFlPostBean.chg_user_id = PrefsUtil.getString("user_id", "");
            Sp1_Gys_Fragment.postClsBean(panel.fragment, addFlPostBean, true);
        } else {
            // The dialog reference is cleared only when the dialog was visible; a hidden dialog
            // stays set on the fragment.
            if (Sp1_Gys_Fragment.getClsDialog(panel.fragment) != null) {
                if (Sp1_Gys_Fragment.getClsDialog(panel.fragment).isVisible()) {
                    Sp1_Gys_Fragment.getClsDialog(panel.fragment).dismiss();
                    Sp1_Gys_Fragment.setClsDialog(panel.fragment, null);
                }
            }
        }
    }
}
