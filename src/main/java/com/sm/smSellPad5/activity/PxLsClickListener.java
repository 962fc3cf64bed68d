/*
 * Opens the activity's setting picker for the column-count text, offering the fixed strings "3",
 * "4" and "5".
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 商品列数选择 (3/4/5) */
public class PxLsClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;

    public PxLsClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onClick(View v) {
        settingBody.activity.popSetting(SettingBodyView.getPxLsText(settingBody), new String[]{"3", "4", "5"}, 1);
    }
}
