/*
 * Handles the close image of the interface switch confirmation body, doing exactly what the cancel
 * listener does. It sets the radios back to big cart and closes a visible dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class BodyCloseClickListener implements View.OnClickListener {
    public final ConfirmDialogBodyCallback callback;

    public BodyCloseClickListener(ConfirmDialogBodyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ThemeSettingView.getThemeRadio(callback.page).setChecked(false);
        ThemeSettingView.getBigCartRadio(callback.page).setChecked(true);
        // The dialog is dismissed only when it exists and is visible, and its reference is then
        // cleared so the activity no longer holds it.
        if (CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity) != null && CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity).isVisible()) {
            CustomizeRetailUIActivity.getInterfaceSwitchDialog(callback.page.activity).dialogDismiss();
            CustomizeRetailUIActivity.setInterfaceSwitchDialog(callback.page.activity, null);
        }
    }
}
