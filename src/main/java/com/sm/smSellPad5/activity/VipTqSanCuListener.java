/*
 * Fills the pickup dialog's amount field, reached through VipTqBody.getChgNumEdit, with the row's
 * full stored quantity jc_num.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 全部取出: 实提件数填寄存数量
 */
public class VipTqSanCuListener implements View.OnClickListener {
    private final VipTqBody body;

    public VipTqSanCuListener(VipTqBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        VipTqBody.getChgNumEdit(body).setText(body.data.jc_num);
    }
}
