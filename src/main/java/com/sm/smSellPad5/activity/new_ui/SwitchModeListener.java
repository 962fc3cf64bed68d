/*
 * Switches between the two layouts when the radio choice changes: rad_dh_sp shows the dh layout
 * and hides the dqh layout, and rad_dqh does the reverse and reloads data.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;
import android.widget.RadioGroup;

import com.sm.smSellPd.R;

/**
 * RadioGroup 监听：切换两个布局的显示，选中 rad_dqh 时刷新数据。
 */
public class SwitchModeListener implements RadioGroup.OnCheckedChangeListener {

    public final VipJfExchangeHelper host;

    public SwitchModeListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id changes nothing.
        if (checkedId == R.id.rad_dh_sp) {
            VipJfExchangeHelper.getDhLayout(host).setVisibility(View.VISIBLE);
            VipJfExchangeHelper.getDqhLayout(host).setVisibility(View.GONE);
        } else if (checkedId == R.id.rad_dqh) {
            VipJfExchangeHelper.getDhLayout(host).setVisibility(View.GONE);
            VipJfExchangeHelper.getDqhLayout(host).setVisibility(View.VISIBLE);
            // Only the dqh choice reloads, so its list is refreshed each time it is shown again;
            // the dh choice only switches the layouts.
            VipJfExchangeHelper.loadData(host, true);
        }
    }
}
