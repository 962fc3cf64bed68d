/*
 * Opens a pop-up list of the dataVipSexList strings when the sex text is tapped. The chosen text
 * is written back into that view.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 选择性别
 */
public class VipFormSexTextClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSexTextClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(VipFormBody.getSexText(body), null,
                body.activity.getResources().getStringArray(R.array.dataVipSexList), null);
    }
}
