/*
 * Reloads the panel's Dqh list on click by calling loadDqhList with true, the same call the radio
 * listener makes.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

// 重新加载点击监听器
public class JfReloadClickListener implements View.OnClickListener {
    private final SelVipNewActivity.JfExchangePanel parent;

    public JfReloadClickListener(SelVipNewActivity.JfExchangePanel parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.loadDqhList(true);
    }
}
