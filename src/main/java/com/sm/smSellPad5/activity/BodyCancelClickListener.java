package com.sm.smSellPad5.activity;

import android.view.View;

public class BodyCancelClickListener implements View.OnClickListener {
    public final ConfirmDialogBodyCallback callback;

    public BodyCancelClickListener(ConfirmDialogBodyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Cancel does exactly what close does: it restores the big cart radio, then dismisses and
        // clears the discount dialog if it is showing.
        ThemeSettingView.getThemeRadio(callback.page).setChecked(false);
        ThemeSettingView.getBigCartRadio(callback.page).setChecked(true);
        if (CustomizeRetailUIActivity.getDiscountDialog(callback.page.activity) != null && CustomizeRetailUIActivity.getDiscountDialog(callback.page.activity).isVisible()) {
            CustomizeRetailUIActivity.getDiscountDialog(callback.page.activity).dialogDismiss();
            CustomizeRetailUIActivity.setDiscountDialog(callback.page.activity, null);
        }
    }
}
