/*
 * Makes both the keyboard's search action and the Enter key trigger the search view's click
 * handler.
 */
package com.sm.smSellPad5.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEnterListener implements TextView.OnEditorActionListener {
    public final VipJfDialogBody owner;

    public SearchEnterListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                VipJfDialogBody.getSearchView(owner).callOnClick();

                return true;
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {   //回车键
                if (v.getText() != null) {
                    // Only the key-down half of Enter clicks, so one press fires one search rather
                    // than two.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        VipJfDialogBody.getSearchView(owner).callOnClick();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("SearchEnterListener", "search action failed", e);
            owner.activity.showTostView("" + e.getMessage());
        }
        // True is returned on every path, so the event is consumed even for other actions and
        // after a caught error, which is logged and shown as a toast.
        return true;
    }
}
