/*
 * Click handler that asks the page's activity to open its picker for the button setting text
 * field. It passes the anButton string array as the choices and 1 as the last argument.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class AnButtonPickerClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public AnButtonPickerClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.popSetting(ThemeSettingView.getButtonSettingText(page), page.activity.getResources().getStringArray(R.array.anButton), 1);
    }
}
