/*
 * When this fourth theme option becomes checked, it stores index 4 as the activity's selected
 * theme, applies the stored index through DarkModeHelper, then refreshes the cart and product list
 * adapters so their rows redraw.
 */
package com.sm.smSellPad5.activity;

import android.widget.CompoundButton;

import theme.DarkModeHelper;

public class CheckedFourListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeSettingView page;

    public CheckedFourListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener also fires when the button is unchecked; that call does nothing.
        if (isChecked) {
            CustomizeRetailUIActivity.setSelectedIndex(page.activity, 4);
            DarkModeHelper.apply(CustomizeRetailUIActivity.getSelectedIndex(page.activity));
            CustomizeRetailUIActivity.getCartAdapter(page.activity).notifyDataSetChanged();
            CustomizeRetailUIActivity.getShopListAdapter(page.activity).notifyDataSetChanged();
        }
    }
}
