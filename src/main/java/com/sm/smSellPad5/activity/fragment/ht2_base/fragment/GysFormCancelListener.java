/*
 * Cancel button of the supplier add/edit form. It dismisses the fragment's form dialog only while
 * it is visible and leaves the reference in place.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

// 取消
public class GysFormCancelListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public GysFormCancelListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        // showGysDialog checks isVisible rather than null, so the stale reference does not block
        // the next form.
        if (Sp1_Gys_Fragment.getGysDialog(form.fragment) != null && Sp1_Gys_Fragment.getGysDialog(form.fragment).isVisible()) {
            Sp1_Gys_Fragment.getGysDialog(form.fragment).dismiss();
        }
    }
}
