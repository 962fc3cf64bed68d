package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 点击主题色块: 选中对应的主题按钮
 */
public class GreenViewClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public GreenViewClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.greenRadio.setChecked(true);
    }
}
