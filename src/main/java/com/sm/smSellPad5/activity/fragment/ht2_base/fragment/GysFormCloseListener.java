/*
 * Close icon of the supplier add/edit form. It dismisses the form dialog when visible and keeps
 * the fragment's reference.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

// 关闭
public class GysFormCloseListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public GysFormCloseListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        // The visibility check makes a tap on an already hidden form do nothing.
        if (Sp1_Gys_Fragment.getGysDialog(form.fragment) != null && Sp1_Gys_Fragment.getGysDialog(form.fragment).isVisible()) {
            Sp1_Gys_Fragment.getGysDialog(form.fragment).dismiss();
        }
    }
}
