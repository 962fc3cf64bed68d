/*
 * Drops the pending member by setting vipData to null, then dismisses the stored confirm dialog
 * and clears its reference. It calls showVip last, so showVip runs with no member selected.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭会员密码验证: 不选用该会员 */
public class VipCloseClickListener implements View.OnClickListener {
    public final VipConfirmBodyView owner;

    public VipCloseClickListener(VipConfirmBodyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.vipData = null;
        CustomizeRetailActivity.getVipConfirmDialog(owner.activity).dialogDismiss();
        CustomizeRetailActivity.setVipConfirmDialog(owner.activity, null);
        owner.activity.showVip();
    }
}
