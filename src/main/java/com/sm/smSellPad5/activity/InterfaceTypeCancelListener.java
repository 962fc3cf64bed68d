/*
 * Re-checks the settings body's theme radio, then dismisses the activity's settings dialog if one
 * is stored. The radio is reset even when no dialog is open.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 取消切换界面, 单选恢复为经典界面 */
public class InterfaceTypeCancelListener implements View.OnClickListener {
    public final InterfaceTypeBodyView interfaceBody;

    public InterfaceTypeCancelListener(InterfaceTypeBodyView interfaceBody) {
        this.interfaceBody = interfaceBody;
    }

    @Override
    public void onClick(View v) {
        SettingBodyView.getThemeRadio(interfaceBody.settingBody).setChecked(true);
        if (CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity) != null) {
            CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity).dialogDismiss();
            // Nulling the reference means later getSettingsDialog checks do not act on the
            // dismissed dialog.
            CustomizeRetailActivity.setSettingsDialog(interfaceBody.settingBody.activity, null);
        }
    }
}
