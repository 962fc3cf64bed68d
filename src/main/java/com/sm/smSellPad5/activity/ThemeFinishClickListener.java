/*
 * Dismisses the activity's stored confirm dialog and clears the reference. When no dialog is
 * stored the click does nothing, so repeated clicks never dismiss twice.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭外观设置 */
public class ThemeFinishClickListener implements View.OnClickListener {
    public final SettingBodyView settingBody;

    public ThemeFinishClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailActivity.getConfirmDialog(settingBody.activity) != null) {
            CustomizeRetailActivity.getConfirmDialog(settingBody.activity).dialogDismiss();
            CustomizeRetailActivity.setConfirmDialog(settingBody.activity, null);
        }
    }
}
