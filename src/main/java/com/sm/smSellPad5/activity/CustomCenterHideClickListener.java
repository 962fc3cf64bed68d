/*
 * Hides the custom center panel and shows txGengDuoRight. It stores the base_qk and base_gua_dan
 * strings as the two left button labels and saves the cancel adjust radio's label under
 * visible_setting. Last, it asks the activity to refresh its buttons.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class CustomCenterHideClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public CustomCenterHideClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.activity.linCustomCenner.setVisibility(View.GONE);
        page.activity.txGengDuoRight.setVisibility(View.VISIBLE);
        PrefsUtil.putString("button_an_left1", "" + page.activity.getString(R.string.base_qk));
        PrefsUtil.putString("button_an_left2", "" + page.activity.getString(R.string.base_gua_dan));
        PrefsUtil.putString("visible_setting", "" + ThemeSettingView.getCancelAdjustRadio(page).getText().toString());
        // The refresh comes after the preference writes, so anything it reads from those keys
        // already sees the new values.
        page.activity.refreshButtons();
    }
}
