package com.sm.smSellPad5.activity;

import android.view.View;

/** 点色块即选中该配色 */
public class PurpleViewClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;

    public PurpleViewClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onClick(View v) {
        SettingBodyView.getPurpleRadio(settingBody).setChecked(true);
    }
}
