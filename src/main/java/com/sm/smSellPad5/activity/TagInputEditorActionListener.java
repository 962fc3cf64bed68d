package com.sm.smSellPad5.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 类名:TagInputEditorActionListener
 * 功能:标签编辑键盘事件
 */
public class TagInputEditorActionListener implements TextView.OnEditorActionListener {
    private final DialogViewClickListener dialogListener;

    /**
     * 构造方法
     * @param dialogListener 所属对话框事件对象
     */
    public TagInputEditorActionListener(DialogViewClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * 编辑键盘事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DialogViewClickListener.getAddButton(dialogListener).callOnClick();
                return true;
            }
            // A hardware Enter sends both down and up events; only ACTION_DOWN adds, so one press
            // adds one tag. Other editor actions come with a null event and add nothing.
            if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (v.getText() != null)) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    DialogViewClickListener.getAddButton(dialogListener).callOnClick();
                }
            }
        } catch (Exception e) {
        }
        // Always returns true, consuming every editor action.
        return true;
    }
}
