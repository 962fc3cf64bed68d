/*
 * Click handler that clears the DarkModeHelper settings for the activity's currently selected
 * index. It then redraws the cart and product lists and shows the base_bc_cg toast.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import theme.DarkModeHelper;

public class ResetDataClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public ResetDataClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        DarkModeHelper.clear(CustomizeRetailUIActivity.getSelectedIndex(page.activity));
        CustomizeRetailUIActivity.getCartAdapter(page.activity).notifyDataSetChanged();
        CustomizeRetailUIActivity.getShopListAdapter(page.activity).notifyDataSetChanged();
        page.activity.showTostView(page.activity.getString(R.string.base_bc_cg));
    }
}
