/*
 * Click handler that sets sp_xz_yc to false and refreshes the activity's buttons. When
 * ai_sb_kq_setting is on, it only shows the aiStartNoGoneGoodsSelect message instead.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class XzYcFalseClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public XzYcFalseClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // A missing ai_sb_kq_setting key reads as false, so the change goes ahead.
        if (PrefsUtil.getBoolean("ai_sb_kq_setting", false)) {
            page.activity.showTostView(page.activity.getString(R.string.aiStartNoGoneGoodsSelect));
        } else {
            PrefsUtil.putBoolean("sp_xz_yc", false);
            page.activity.refreshButtons();
        }
    }
}
