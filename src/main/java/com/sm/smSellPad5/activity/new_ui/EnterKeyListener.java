/*
 * Turns the keyboard's search action or an Enter key press in a text field into a click on the
 * helper's search button, so typing and tapping run the same search path.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 输入法搜索动作或按下回车键时触发搜索按钮的点击。
 */
public class EnterKeyListener implements TextView.OnEditorActionListener {

    public final VipJfExchangeHelper host;

    public EnterKeyListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                VipJfExchangeHelper.getSearchButton(host).callOnClick();
                return true;
            }
            // For a key event, only ACTION_DOWN fires the search, so one press and release gives
            // one search rather than two.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && v.getText() != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    VipJfExchangeHelper.getSearchButton(host).callOnClick();
                }
            }
        } catch (Exception ignored) {
        }
        // True is returned on every path, even after a swallowed exception, so the editor always
        // treats the action as consumed.
        return true;
    }
}
