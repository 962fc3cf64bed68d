/*
 * Counterpart of ButtonSettingsHideListener: it shows linCustomCenner, hides txGengDuoRight,
 * stores the base_xian_jin and base_sao_ma strings as the two left-button values, and records the
 * Xs radio's text under visible_setting.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class ButtonSettingsShowListener implements android.view.View.OnClickListener {
    public final SettingBodyView settingBody;
    public ButtonSettingsShowListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View v) {
        settingBody.activity.linCustomCenner.setVisibility(View.VISIBLE);
        settingBody.activity.txGengDuoRight.setVisibility(View.GONE);
        PrefsUtil.putString("button_an_left1", settingBody.activity.getString(R.string.base_xian_jin) + "");
        PrefsUtil.putString("button_an_left2", settingBody.activity.getString(R.string.base_sao_ma) + "");
        PrefsUtil.putString("visible_setting", SettingBodyView.getXsRadio(settingBody).getText().toString() + "");
        // The refresh runs after all preference writes in this handler, so nothing written here is
        // still pending when it starts.
        settingBody.activity.refreshButtonLabels();
    }
}
