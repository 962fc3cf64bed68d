package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class LocalTextWatcher implements TextWatcher {
    public final ThemeSettingView page;

    public LocalTextWatcher(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Saves the field text on every change, then maps exact matches to a language: base_jt_zw
     * gives 1 and base_yomg_wen gives 3. Any other text leaves the language as it was.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            PrefsUtil.putString("setting_Local", "" + ThemeSettingView.getLocalText(page).getText().toString());
            if (ThemeSettingView.getLocalText(page).getText().toString().equals(page.activity.getString(R.string.base_jt_zw)))
                CustomizeRetailUIActivity.applyLanguage(page.activity,1);
            else if (ThemeSettingView.getLocalText(page).getText().toString().equals(page.activity.getString(R.string.base_yomg_wen)))
                CustomizeRetailUIActivity.applyLanguage(page.activity,3);
        } catch (Exception e) {

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
