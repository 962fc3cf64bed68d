/*
 * Opens a date picker preset to today and writes the chosen date into the member edit dialog's
 * birth-date field, the same action as the text listener.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * 出生日期: 日期选择
 */
class BirTimeImgClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    BirTimeImgClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        // month + 1 turns the zero-based picker month into calendar numbering, so January (0) is
        // written as 01. Locale.ROOT keeps the digits plain ASCII.
        new DatePickerDialog(dialog.activity, (picker, year, month, day) ->
                dialog.birTimeText.setText(String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
