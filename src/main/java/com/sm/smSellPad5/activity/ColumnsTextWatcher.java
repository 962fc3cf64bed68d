/*
 * Text watcher that, on every change to its field, sets the product grid to three columns, redraws
 * the product list and saves 3 under px_ls_num.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.PrefsUtil;

public class ColumnsTextWatcher implements TextWatcher {
    public final ThemeSettingView page;

    public ColumnsTextWatcher(ThemeSettingView page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CustomizeRetailUIActivity.getGridLayoutManager(page.activity).setSpanCount(3);
        // The adapter is notified after the span count changes, so its rows are bound again for
        // the new three-column layout.
        CustomizeRetailUIActivity.getShopListAdapter(page.activity).notifyDataSetChanged();
        PrefsUtil.putInt("px_ls_num", 3);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
