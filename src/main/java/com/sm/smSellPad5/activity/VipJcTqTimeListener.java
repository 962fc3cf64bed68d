/*
 * Opens a date picker preset to today and writes the picked date into the expected-pickup field as
 * yyyy-MM-dd.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * 预计提取时间: 日期选择
 */
public class VipJcTqTimeListener implements View.OnClickListener {
    private final VipJcBody body;

    public VipJcTqTimeListener(VipJcBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        // The month arrives zero-based, so month index 0 with day 7 prints as -01-07, with ASCII
        // digits under Locale.ROOT.
        new DatePickerDialog(body.vipActivity, (picker, year, month, day) ->
                body.tqTimeView.setText(String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
