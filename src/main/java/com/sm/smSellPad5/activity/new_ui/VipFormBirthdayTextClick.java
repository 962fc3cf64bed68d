/*
 * On each click, passes the body's birthday TextView, read at that moment, to the activity's
 * selDateDialog.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 选择生日
 */
public class VipFormBirthdayTextClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormBirthdayTextClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.selDateDialog(VipFormBody.getBirthdayText(body));
    }
}
