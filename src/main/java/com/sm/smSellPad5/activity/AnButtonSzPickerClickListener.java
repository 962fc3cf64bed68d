package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class AnButtonSzPickerClickListener implements View.OnClickListener {
    public final SettingsPage page;

    public AnButtonSzPickerClickListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Uses the anButtonSz array and targets the button type field, not the button setting
        // field.
        page.activity.popSetting(SettingsPage.getButtonTypeText(page), page.activity.getResources().getStringArray(R.array.anButtonSz), 1);
    }
}
