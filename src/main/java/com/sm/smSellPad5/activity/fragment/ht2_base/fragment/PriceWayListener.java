/*
 * Hands the form's price way view and the dataCgJgList string array to fragment.popSetting with
 * flag 1. SubmitGysListener later converts the view's text with toValueText.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPd.R;

// 选择价格方式
public class PriceWayListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public PriceWayListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        form.fragment.popSetting(GysFormBodyView.getPriceWayView(form), form.fragment.getResources().getStringArray(R.array.dataCgJgList), 1);
    }
}
