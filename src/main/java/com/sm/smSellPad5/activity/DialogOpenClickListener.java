package com.sm.smSellPad5.activity;

import android.view.View;

public class DialogOpenClickListener implements View.OnClickListener {
    public final SettingsPage page;

    public DialogOpenClickListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Holds no state. Every click opens the theme dialog.
        SettingsPage.openThemeDialog(page);
    }
}
