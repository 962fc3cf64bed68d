/*
 * Click handler for the hiding choice: it hides linCustomCenner, shows txGengDuoRight, saves an
 * option through saveAnLx and writes preference values, then asks the activity to refresh its
 * button labels.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class ButtonSettingsHideListener implements android.view.View.OnClickListener {
    public final SettingBodyView settingBody;
    public ButtonSettingsHideListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View v) {
        settingBody.activity.linCustomCenner.setVisibility(View.GONE);
        settingBody.activity.txGengDuoRight.setVisibility(View.VISIBLE);
        SettingBodyView.saveAnLx(settingBody, settingBody.activity.getString(R.string.base_left_d1g_button));
        // The two left-button slots get the base_qk and base_gua_dan strings, while
        // ButtonSettingsShowListener writes other strings to the same keys.
        PrefsUtil.putString("button_an_left1", settingBody.activity.getString(R.string.base_qk) + "");
        PrefsUtil.putString("button_an_left2", settingBody.activity.getString(R.string.base_gua_dan) + "");
        PrefsUtil.putString("visible_setting",SettingBodyView.getYcRadio(settingBody).getText().toString() + "");
        settingBody.activity.refreshButtonLabels();
    }
}
