/*
 * Click handler that stores the base_dh_zt string under text_size and passes the same string to
 * CustomizeRetailActivity.applyTextSize; TextSizeNormalListener does the same with base_mr_zt.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class TextSizeSecondListener implements android.view.View.OnClickListener {
    public final SettingBodyView settingBody;
    public TextSizeSecondListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View v) {
        PrefsUtil.putString("text_size", settingBody.activity.getString(R.string.base_dh_zt));
        CustomizeRetailActivity.applyTextSize(settingBody.activity, settingBody.activity.getString(R.string.base_dh_zt));
    }
}
