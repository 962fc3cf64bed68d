/*
 * Click handler that saves the base_dh_zt string under text_size and passes the same string to the
 * activity's setTextSize.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class TextSizeTwoClickListener implements View.OnClickListener {
    public final ThemeSettingView page;

    public TextSizeTwoClickListener(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The stored value is the string as resolved in the current locale, so its exact text
        // depends on the language active at the time of the click.
        PrefsUtil.putString("text_size", page.activity.getString(R.string.base_dh_zt));
        CustomizeRetailUIActivity.setTextSize(page.activity, page.activity.getString(R.string.base_dh_zt));
    }
}
