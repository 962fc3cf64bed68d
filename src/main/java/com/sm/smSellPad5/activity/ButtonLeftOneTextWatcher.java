/*
 * Text watcher that, on every edit, reads the page's button setting text field and passes its
 * whole current text to refreshButtonLabelOf. The before and after callbacks do nothing.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class ButtonLeftOneTextWatcher implements TextWatcher {
    public final ThemeSettingView page;

    public ButtonLeftOneTextWatcher(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from the field rather than from s, so the full current value is passed,
        // not just the changed span.
        ThemeSettingView.refreshButtonLabelOf(page,"" + ThemeSettingView.getButtonSettingText(page).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
