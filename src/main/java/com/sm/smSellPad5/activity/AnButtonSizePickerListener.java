/*
 * Click handler that opens the activity's popSetting picker with the R.array.anButtonSz options,
 * handing it the text view from SettingBodyView.getAnNiuLxText and the constant 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class AnButtonSizePickerListener implements android.view.View.OnClickListener {
    public final SettingBodyView settingBody;
    public AnButtonSizePickerListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View v) {
        settingBody.activity.popSetting(SettingBodyView.getAnNiuLxText(settingBody), settingBody.activity.getResources().getStringArray(R.array.anButtonSz), 1);
    }
}
