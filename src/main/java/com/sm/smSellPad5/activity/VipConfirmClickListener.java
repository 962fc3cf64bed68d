/*
 * Accepts the pending member only when the typed password equals vipData.psw. On a match it
 * dismisses and forgets the confirm dialog, then calls showVip with vipData kept.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/** 会员密码验证: 密码相符才选用该会员 */
public class VipConfirmClickListener implements View.OnClickListener {
    public final VipConfirmBodyView owner;

    public VipConfirmClickListener(VipConfirmBodyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The comparison is exact and case-sensitive, and a null psw never matches. On a mismatch
        // a toast appears and the dialog stays open for another try.
        if (!VipConfirmBodyView.getPasswordEdit(owner).getText().toString().equals(owner.activity.vipData.psw)) {
            owner.activity.showTostView(owner.activity.getString(R.string.base_mm_cw));
            return;
        }
        CustomizeRetailActivity.getVipConfirmDialog(owner.activity).dialogDismiss();
        CustomizeRetailActivity.setVipConfirmDialog(owner.activity, null);
        owner.activity.showVip();
    }
}
