/*
 * Passes each click to SettingBodyView.invokeShowEditDialog for the settings body it was built
 * with. It keeps no other state.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 选了其他界面: 确认后切换 */
public class DgwcClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;

    public DgwcClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onClick(View v) {
        SettingBodyView.invokeShowEditDialog(settingBody);
    }
}
