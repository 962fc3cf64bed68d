/*
 * Confirms the interface switch. It stores the chosen interface name under interface_type_string,
 * opens the matching retail activity, finishes the current activity and closes the dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;

import app.util.PrefsUtil;

public class BodyConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogBodyCallback callback;

    public BodyConfirmClickListener(ConfirmDialogBodyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With the theme radio checked, CustomizeRetailActivity opens through openActivity; with
        // the quick checkout radio, CustomizeRetailYouthActivity opens through openActivityAlt. If
        // neither radio is checked, nothing is stored or opened, but the activity still finishes.
        if (ThemeSettingView.getThemeRadio(callback.page).isChecked()) {
            PrefsUtil.putString("interface_type_string", "经典界面");
            CustomizeRetailUIActivity.openActivity(callback.page.activity, CustomizeRetailActivity.class);
        } else if (ThemeSettingView.getQuickCheckoutRadio(callback.page).isChecked()) {
            PrefsUtil.putString("interface_type_string", "青春界面");
            CustomizeRetailUIActivity.openActivityAlt(callback.page.activity, CustomizeRetailYouthActivity.class);
        }
        callback.page.activity.finish();
        // The dialog is closed after finish(), which only asks Android to end the activity, so the
        // dialog still has to be dismissed and its reference cleared here.
        if (CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity) != null && CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity).isVisible()) {
            CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity).dialogDismiss();
            CustomizeRetailUIActivity.setInterfaceSwitchDialog(callback.page.activity, null);
        }
    }
}
