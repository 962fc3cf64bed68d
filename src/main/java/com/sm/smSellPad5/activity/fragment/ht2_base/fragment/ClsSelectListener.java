/*
 * Same click handling as ClsPickListener but for the gys form: with a non-empty clsList it hands
 * the list and the form's cls id and name views to selClsDloagShow, otherwise it shows the
 * noQueryCls toast.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 分类选择
 */
public class ClsSelectListener implements View.OnClickListener {

    public final GysFormBodyView form;

    public ClsSelectListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        if (form.fragment.clsList.size() > 0) {
            form.fragment.selClsDloagShow(form.fragment.clsList, GysFormBodyView.getClsIdView(form), GysFormBodyView.getClsNameView(form));
        } else {
            form.fragment.showTostView(form.fragment.getString(R.string.noQueryCls));
        }
    }
}
