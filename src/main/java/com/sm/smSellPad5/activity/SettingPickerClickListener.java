/*
 * Click handler that asks the page's activity to open its picker for the column count text field.
 * It passes SettingDataUtil's defaultDecimalPlaces as the choices and 1 as the last argument.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

public class SettingPickerClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public SettingPickerClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.popSetting(ThemeSettingView.getColumnCountText(page),SettingDataUtil.getInstance().defaultDecimalPlaces, 1);
    }
}
