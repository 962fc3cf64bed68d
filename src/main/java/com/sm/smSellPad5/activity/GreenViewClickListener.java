package com.sm.smSellPad5.activity;

import android.view.View;

/** 点色块即选中该配色 */
public class GreenViewClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;

    public GreenViewClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onClick(View v) {
        SettingBodyView.getGreenRadio(settingBody).setChecked(true);
    }
}
