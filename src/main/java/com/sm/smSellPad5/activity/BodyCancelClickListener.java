/*
 * Handles the cancel button of the interface switch confirmation body. It unchecks the theme
 * radio, checks the big cart radio, and closes the dialog if it is showing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class BodyCancelClickListener implements View.OnClickListener {
    public final ConfirmDialogBodyCallback callback;

    public BodyCancelClickListener(ConfirmDialogBodyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ThemeSettingView.getThemeRadio(callback.page).setChecked(false);
        ThemeSettingView.getBigCartRadio(callback.page).setChecked(true);
        // After dismissing, the activity's dialog reference is set to null, so later checks skip
        // the dismiss instead of acting on a closed dialog.
        if (CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity) != null && CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity).isVisible()) {
            CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity).dialogDismiss();
            CustomizeRetailUIActivity.setInterfaceSwitchDialog(callback.page.activity, null);
        }
    }
}
