/*
 * Click handler that opens the activity's popSetting picker with the R.array.shopLocalNumList
 * options, targeting the text view from SettingBodyView.getLocalText, with the constant 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class LocalNumPickerListener implements android.view.View.OnClickListener {
    public final SettingBodyView settingBody;
    public LocalNumPickerListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View v) {
        settingBody.activity.popSetting(SettingBodyView.getLocalText(settingBody), settingBody.activity.getResources().getStringArray(R.array.shopLocalNumList), 1);
    }
}
