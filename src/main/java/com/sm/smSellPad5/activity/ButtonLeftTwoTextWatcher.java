/*
 * Text watcher that, on every edit, reads the page's button setting text field and passes its
 * whole current text to saveButtonLabelOf. The before and after callbacks do nothing.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class ButtonLeftTwoTextWatcher implements TextWatcher {
    public final ThemeSettingView page;

    public ButtonLeftTwoTextWatcher(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The empty-string prefix turns the field text into a new String before it is handed on.
        ThemeSettingView.saveButtonLabelOf(page,"" + ThemeSettingView.getButtonSettingText(page).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
