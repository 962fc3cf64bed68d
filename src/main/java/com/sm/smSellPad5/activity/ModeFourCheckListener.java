/*
 * When its radio becomes checked, sets the activity's page index to 4, passes it to
 * DarkModeHelper.select, and redraws the Gwc and custom list adapters; DarkModeHelper.apply only
 * runs later in SaveClickListener.
 */
package com.sm.smSellPad5.activity;

import android.widget.CompoundButton;

import theme.DarkModeHelper;

public class ModeFourCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingBodyView settingBody;
    public ModeFourCheckListener(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked event acts, so this radio losing its check to another mode undoes
        // nothing.
        if (isChecked) {
            CustomizeRetailActivity.setPageIndex(settingBody.activity, 4);
            DarkModeHelper.select(CustomizeRetailActivity.getPageIndex(settingBody.activity));
            CustomizeRetailActivity.getGwcAdapter(settingBody.activity).notifyDataSetChanged();
            CustomizeRetailActivity.getCustomListAdapter(settingBody.activity).notifyDataSetChanged();
        }
    }
}
