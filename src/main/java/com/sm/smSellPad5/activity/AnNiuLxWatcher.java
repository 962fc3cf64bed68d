/*
 * On every text change, reads the text of the view returned by SettingBodyView.getAnlSzText and
 * passes it to invokeSaveButtonAnLx. The callback's own arguments are ignored, and the before and
 * after hooks are empty.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 改了按钮功能, 保存到所选按钮 */
public class AnNiuLxWatcher implements TextWatcher {
    public final SettingBodyView settingBody;

    public AnNiuLxWatcher(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SettingBodyView.invokeSaveButtonAnLx(settingBody, SettingBodyView.getAnlSzText(settingBody).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
