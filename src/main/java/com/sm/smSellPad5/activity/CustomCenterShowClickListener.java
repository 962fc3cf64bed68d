/*
 * Shows the custom center panel and hides txGengDuoRight. It stores the base_xian_jin and
 * base_sao_ma strings as the two left button labels and saves the sell adjust radio's label under
 * visible_setting. Last, it asks the activity to refresh its buttons.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class CustomCenterShowClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public CustomCenterShowClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.linCustomCenner.setVisibility(View.VISIBLE);
        page.activity.txGengDuoRight.setVisibility(View.GONE);
        PrefsUtil.putString("button_an_left1", "" + page.activity.getString(R.string.base_xian_jin));
        PrefsUtil.putString("button_an_left2", "" + page.activity.getString(R.string.base_sao_ma));
        PrefsUtil.putString("visible_setting", "" + ThemeSettingView.getSellAdjustRadio(page).getText().toString());
        // The refresh comes after the preference writes, so anything it reads from those keys
        // already sees the new values.
        page.activity.refreshButtons();
    }
}
