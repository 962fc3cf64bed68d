/*
 * Numeric pad for entering a payment code, laid out by KeyGridView as four rows of four labelled
 * keys. Each tap reaches onKey with the key's label. onKey sends 确定 to the confirm callback and
 * every other label to onClickItemListener.
 */
package com.sm.smSellPad5.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm.smSellPad5.view.key_word.KeyGridView;

/**
 * 付款码输入小键盘: 数字, 退格, 取消, 清空; 确定 走 onClickItemSureListener
 */
public class KeyBoradView4 extends KeyGridView {
    private KeyboardClickListener onContentConfirmListener;

    public KeyBoradView4(Context context, AttributeSet attrs) {
        // Rows read left to right and top to bottom, so the right-hand column holds the four
        // command keys.
        super(context, attrs, new String[][]{{"7", "8", "9", "退格"}, {"4", "5", "6", "取消"}, {"1", "2", "3", "确定"}, {"00", "0", ".", "清空"}});
    }

    /** 每个键把自己的文字交给监听; 没有监听时忽略 */
    @Override
    protected void onKey(String key) {
        if (onContentConfirmListener != null) {
            // 确定 returns after the confirm callback, so onClickItemListener never sees it. 退格, 取消
            // and 清空 arrive as text, and the listener acts on them.
            if ("确定".equals(key)) {
                onContentConfirmListener.onClickItemSureListener();
                return;
            }
            onContentConfirmListener.onClickItemListener(key);
        }
    }

    public void setOnKeyBordClickListener(KeyboardClickListener listener) {
        this.onContentConfirmListener = listener;
    }

    public interface KeyboardClickListener {
        void onClickItemListener(String keyCode);

        void onClickItemSureListener();
    }
}
