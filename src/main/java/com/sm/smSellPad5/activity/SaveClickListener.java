/*
 * Save button handler: passes the page index set by the mode listeners to DarkModeHelper.apply,
 * redraws the Gwc and custom list adapters, and shows the base_bc_cg toast.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import theme.DarkModeHelper;

public class SaveClickListener implements android.view.View.OnClickListener {

    public final SettingBodyView settingBody;
    public SaveClickListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onClick(View view) {
        // Saving without picking a mode applies whatever index the activity already holds.
        DarkModeHelper.apply(CustomizeRetailActivity.getPageIndex(settingBody.activity));
        CustomizeRetailActivity.getGwcAdapter(settingBody.activity).notifyDataSetChanged();
        CustomizeRetailActivity.getCustomListAdapter(settingBody.activity).notifyDataSetChanged();
        settingBody.activity.showTostView(settingBody.activity.getString(R.string.base_bc_cg));
    }
}
