/*
 * Keeps the layout manager's span count in step with the text view from
 * SettingBodyView.getPxLsText: for the values 3, 4 or 5 it sets that span count, redraws the
 * custom list adapter, and saves the number under px_ls_num.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.PrefsUtil;

public class SpanCountWatcher implements TextWatcher {
    public final SettingBodyView settingBody;

    public SpanCountWatcher(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text is compared, so for example "6", " 4" or an empty text match no branch
        // and leave both the span count and the preference unchanged.
        if (SettingBodyView.getPxLsText(settingBody).getText().toString().equals("3")) {
            CustomizeRetailActivity.getLayoutManager(settingBody.activity).setSpanCount(3);
            CustomizeRetailActivity.getCustomListAdapter(settingBody.activity).notifyDataSetChanged();
            // The number is saved after the layout change, so the stored value matches the span
            // just applied.
            PrefsUtil.putInt("px_ls_num", 3);
        } else if (SettingBodyView.getPxLsText(settingBody).getText().toString().equals("4")) {
            CustomizeRetailActivity.getLayoutManager(settingBody.activity).setSpanCount(4);
            CustomizeRetailActivity.getCustomListAdapter(settingBody.activity).notifyDataSetChanged();
            PrefsUtil.putInt("px_ls_num", 4);
        } else if (SettingBodyView.getPxLsText(settingBody).getText().toString().equals("5")) {
            CustomizeRetailActivity.getLayoutManager(settingBody.activity).setSpanCount(5);
            CustomizeRetailActivity.getCustomListAdapter(settingBody.activity).notifyDataSetChanged();
            PrefsUtil.putInt("px_ls_num", 5);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
