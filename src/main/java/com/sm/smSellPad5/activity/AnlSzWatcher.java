/*
 * On every text change, reads the text of the view returned by SettingBodyView.getAnlSzText and
 * passes it to invokeRefreshButtonText. The callback's arguments are ignored, and the before and
 * after hooks are empty.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 选了哪个按钮, 就显示该按钮现在的功能 */
public class AnlSzWatcher implements TextWatcher {
    public final SettingBodyView settingBody;

    public AnlSzWatcher(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SettingBodyView.invokeRefreshButtonText(settingBody, SettingBodyView.getAnlSzText(settingBody).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
