/*
 * A tap on the colour swatch checks the purple radio button on one of two settings screens. Each
 * constructor sets exactly one of the two fields, and onClick uses page when it is set and
 * otherwise uses settingBody.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 点色块即选中该配色 (经典界面的界面设置, 大购物车界面的界面设置) */
public class PurpleViewClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;
    public final ThemeSettingView page;

    public PurpleViewClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
        this.page = null;
    }

    public PurpleViewClickListener(ThemeSettingView page) {
        this.settingBody = null;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        (page != null ? page.purpleRadio : SettingBodyView.getPurpleRadio(settingBody)).setChecked(true);
    }
}
