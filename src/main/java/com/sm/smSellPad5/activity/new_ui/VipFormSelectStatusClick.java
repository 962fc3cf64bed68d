/*
 * Opens a pop-up choice list built from the dataVipZtList array. The chosen text is written into
 * the status view, and no id view is filled.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 选择会员状态
 */
public class VipFormSelectStatusClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSelectStatusClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(VipFormBody.getCurrentStatusText(body), null,
                body.activity.getResources().getStringArray(R.array.dataVipZtList), null);
    }
}
