/*
 * Click handler that closes the activity's setting dialog and clears the activity's reference to
 * it. This happens only when the dialog exists and is visible; with no dialog, or a hidden one,
 * the click does nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public DismissDialogClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailUIActivity.getSettingDialog(page.activity) != null && CustomizeRetailUIActivity.getSettingDialog(page.activity).isVisible()) {
            CustomizeRetailUIActivity.getSettingDialog(page.activity).dialogDismiss();
            CustomizeRetailUIActivity.setSettingDialog(page.activity, null);
        }
    }
}
