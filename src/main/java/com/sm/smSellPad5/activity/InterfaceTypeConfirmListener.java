/*
 * Applies the interface type chosen in the settings dialog: it stores a label under
 * interface_type_string, opens the matching activity, finishes the current activity, and dismisses
 * and clears the shared settings dialog if it is still visible.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;

import app.util.PrefsUtil;

public class InterfaceTypeConfirmListener implements android.view.View.OnClickListener {

    public final InterfaceTypeBodyView interfaceBody;

    public InterfaceTypeConfirmListener(InterfaceTypeBodyView interfaceBody) {
        this.interfaceBody = interfaceBody;
    }

    @Override
    public void onClick(View v) {
        // If both radios are checked the Dgwc radio wins; if neither is, nothing is stored or
        // opened, but the current activity still finishes.
        if (SettingBodyView.getDgwcRadio(interfaceBody.settingBody).isChecked()) {
            PrefsUtil.putString("interface_type_string", "大购物车界面");
            CustomizeRetailActivity.openActivity(interfaceBody.settingBody.activity, CustomizeRetailUIActivity.class);
        } else if (SettingBodyView.getQcRadio(interfaceBody.settingBody).isChecked()) {
            PrefsUtil.putString("interface_type_string", "青春界面");
            CustomizeRetailActivity.launchActivity(interfaceBody.settingBody.activity, CustomizeRetailYouthActivity.class);
        }
        interfaceBody.settingBody.activity.finish();
        if (CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity) != null && CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity).isVisible()) {
            CustomizeRetailActivity.getSettingsDialog(interfaceBody.settingBody.activity).dialogDismiss();
            // Nulling the reference after dismissal makes later getSettingsDialog calls see no
            // dialog.
            CustomizeRetailActivity.setSettingsDialog(interfaceBody.settingBody.activity, null);
        }
    }
}
