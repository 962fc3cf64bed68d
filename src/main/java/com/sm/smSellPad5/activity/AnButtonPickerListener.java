/*
 * Click handler that opens the activity's popSetting picker with the R.array.anButton options,
 * handing it the text view from SettingBodyView.getAnlSzText and the constant 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class AnButtonPickerListener implements android.view.View.OnClickListener {
    public final SettingBodyView settingBody;
    public AnButtonPickerListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View v) {
        settingBody.activity.popSetting(SettingBodyView.getAnlSzText(settingBody), settingBody.activity.getResources().getStringArray(R.array.anButton), 1);
    }
}
