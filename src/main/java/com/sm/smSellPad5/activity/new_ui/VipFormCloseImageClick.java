/*
 * Dismisses the same bottom dialog as the cancel button when the close icon is tapped, leaving the
 * entered member fields unsaved.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 关闭新增会员弹窗
 */
public class VipFormCloseImageClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormCloseImageClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity.getBottomDialog(body.activity).dialogDismiss();
    }
}
