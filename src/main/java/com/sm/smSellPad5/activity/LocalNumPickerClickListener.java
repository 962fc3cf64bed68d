/*
 * Click handler that asks the page's activity to open its picker for the local text field. It
 * passes the shopLocalNumList string array as the choices and 1 as the last argument.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class LocalNumPickerClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public LocalNumPickerClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.popSetting(ThemeSettingView.getLocalText(page), page.activity.getResources().getStringArray(R.array.shopLocalNumList), 1);
    }
}
