/*
 * Does the same steps as InterfaceTypeCancelListener but for the close icon: it re-checks the
 * theme radio and then dismisses any stored settings dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭切换界面确认, 单选恢复为经典界面 */
public class InterfaceTypeCloseListener implements View.OnClickListener {
    public final InterfaceTypeBodyView interfaceBody;

    public InterfaceTypeCloseListener(InterfaceTypeBodyView interfaceBody) {
        this.interfaceBody = interfaceBody;
    }

    @Override
    public void onClick(View v) {
        SettingBodyView.getThemeRadio(interfaceBody.settingBody).setChecked(true);
        if (CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity) != null) {
            CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity).dialogDismiss();
            // Without clearing the reference, a repeated click would dismiss an already closed
            // dialog.
            CustomizeRetailActivity.setSettingsDialog(interfaceBody.settingBody.activity, null);
        }
    }
}
