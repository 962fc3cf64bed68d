/*
 * Click handler that opens its page's theme dialog through ThemeSettingView.openThemeDialog, the
 * same way DialogOpenAltClickListener does.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class DialogOpenClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public DialogOpenClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        ThemeSettingView.openThemeDialog(page);
    }
}
