/*
 * Watches the language text view from SettingBodyView.getLocalText: on each change it saves the
 * text under setting_Local and, when the text equals base_jt_zw or base_yomg_wen, calls
 * applyLanguage with 1 or 3.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class LocalSettingWatcher implements TextWatcher {
    public final SettingBodyView settingBody;
    public LocalSettingWatcher(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // The text is saved before matching, so unmatched values are stored too but trigger no
            // language change.
            PrefsUtil.putString("setting_Local", "" + SettingBodyView.getLocalText(settingBody).getText().toString());
            if (SettingBodyView.getLocalText(settingBody).getText().toString().equals(settingBody.activity.getString(R.string.base_jt_zw))) {
                CustomizeRetailActivity.applyLanguage(settingBody.activity,1);
            } else if (SettingBodyView.getLocalText(settingBody).getText().toString().equals(settingBody.activity.getString(R.string.base_yomg_wen))){
                CustomizeRetailActivity.applyLanguage(settingBody.activity,3);
            }
        } catch (Exception e) {
            // Any exception is dropped silently, so a failed save or language switch leaves no
            // log.
            return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
