/*
 * Delegates to a new VipEditCreateVipIdListener on the same body, so its class check and
 * GET_AUTO_CODE request apply unchanged.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 生成卡号 (同 VipEditCreateVipIdListener)
 */
public class VipEditScVipIdListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditScVipIdListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        new VipEditCreateVipIdListener(body).onClick(v);
    }
}
