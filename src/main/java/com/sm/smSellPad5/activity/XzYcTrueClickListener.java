/*
 * Click handler that sets sp_xz_yc to true and refreshes the activity's buttons. Unlike
 * XzYcFalseClickListener, it checks no other preference first.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import app.util.PrefsUtil;

public class XzYcTrueClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public XzYcTrueClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.putBoolean("sp_xz_yc", true);
        page.activity.refreshButtons();
    }
}
