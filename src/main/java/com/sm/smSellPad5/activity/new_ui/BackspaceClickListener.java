/*
 * Forwards a click to the activity's keyBoardSet with the helper's jf edit text and the "退格" key
 * string, the same path the on-screen keyboard keys take.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * “退格”按钮的点击监听，交给 keyBoardSet 处理。
 */
public class BackspaceClickListener implements View.OnClickListener {

    public final VipJfExchangeHelper host;

    public BackspaceClickListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.keyBoardSet(VipJfExchangeHelper.getJfEditText(host), "退格");
    }
}
