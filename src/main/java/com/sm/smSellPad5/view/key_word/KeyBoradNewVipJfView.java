/*
 * Keypad for adding or deducting member points, built by KeyGridView from a 4×4 label grid. Each
 * tap forwards its label to one KeyItemListener, which decides by text between digits, 增加 and 扣减.
 */
package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 积分充减小键盘: 数字, 退格, 清空, 增加, 扣减
 */
public class KeyBoradNewVipJfView extends KeyGridView {
    private KeyItemListener onContentConfirmListener;

    public KeyBoradNewVipJfView(Context context, AttributeSet attrs) {
        // 增加 and 扣减 are plain labels, so renaming them here changes the strings the listener
        // compares against.
        super(context, attrs, new String[][]{{"7", "8", "9", "退格"}, {"4", "5", "6", "清空"}, {"1", "2", "3", "增加"}, {"00", "0", ".", "扣减"}});
    }

    /** 每个键把自己的文字交给监听; 没有监听时忽略 */
    @Override
    protected void onKey(String key) {
        if (onContentConfirmListener != null) {
            onContentConfirmListener.onClickItemListener(key);
        }
    }

    public void setOnKeyBordClickListener(KeyItemListener listener) {
        this.onContentConfirmListener = listener;
    }

    public interface KeyItemListener {
        void onClickItemListener(String keyCode);

    }
}
