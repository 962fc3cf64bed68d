/*
 * Asks the activity for a member card number for the class already chosen, passing vipIdEdit as
 * the field to fill.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPd.R;

/**
 * 获取会员卡号的点击监听器（需先选择会员分类）
 */
class ScanVipIdClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    ScanVipIdClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request needs a class id, so an empty class field only shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(dialog.clsIdText.getText().toString())) {
            dialog.activity.showTostView(dialog.activity.getString(R.string.base_qxz_hy_lb));
            return;
        }
        dialog.activity.postScId(true, 0, dialog.clsIdText.getText().toString(), dialog.vipIdEdit);
    }
}
