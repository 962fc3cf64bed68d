package com.sm.smSellPad5.activity;

import android.view.View;

/** 点色块即选中该配色 */
public class BlackViewClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;

    public BlackViewClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onClick(View v) {
        SettingBodyView.getBlackRadio(settingBody).setChecked(true);
    }
}
