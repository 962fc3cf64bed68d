/*
 * Moves focus to the product ID field so the next scanned or typed code lands there.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 商品 ID 输入框: 获取焦点等待扫码/输入 (回车后 ProIdEditorListener 查本地商品)
 */
public class VipJcProIdListener implements View.OnClickListener {
    private final VipJcBody body;

    public VipJcProIdListener(VipJcBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.proIdView.requestFocus();
    }
}
