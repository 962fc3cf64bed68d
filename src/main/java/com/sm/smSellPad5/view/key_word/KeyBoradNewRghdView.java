/*
 * Keypad for manual order-number checking, built by KeyGridView from a fixed 4×4 label grid. Every
 * tap, including 确认, reaches one RghdKeyListener as the key's label string.
 */
package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 人工核对支付单号小键盘: 数字, 退格, 取消, 确认, 清空
 */
public class KeyBoradNewRghdView extends KeyGridView {
    private RghdKeyListener onContentConfirmListener;

    public KeyBoradNewRghdView(Context context, AttributeSet attrs) {
        // 确认 has no separate callback here, so the listener must compare strings to tell confirm
        // apart from digits and 退格.
        super(context, attrs, new String[][]{{"7", "8", "9", "退格"}, {"4", "5", "6", "取消"}, {"1", "2", "3", "确认"}, {"00", "0", ".", "清空"}});
    }

    /** 每个键把自己的文字交给监听; 没有监听时忽略 */
    @Override
    protected void onKey(String key) {
        if (onContentConfirmListener != null) {
            onContentConfirmListener.onClickItemListener(key);
        }
    }

    public void setOnKeyBordClickListener(RghdKeyListener listener) {
        this.onContentConfirmListener = listener;
    }

    public interface RghdKeyListener {
        void onClickItemListener(String keyCode);

    }
}
