/*
 * Asks the fragment for a gys id for the form. Without a cls id it shows the pleaseSupplierCls
 * toast; otherwise it passes true, 4, the cls id text and the gys id input box to postScId.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPd.R;

// 供应商编码
public class SearchSupplierListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public SearchSupplierListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(GysFormBodyView.getClsIdView(form).getText().toString())) {
            form.fragment.showTostView(form.fragment.getString(R.string.pleaseSupplierCls));
        } else {
            form.fragment.postScId(true, 4, GysFormBodyView.getClsIdView(form).getText().toString(), GysFormBodyView.getGysIdInput(form));
        }
    }
}
