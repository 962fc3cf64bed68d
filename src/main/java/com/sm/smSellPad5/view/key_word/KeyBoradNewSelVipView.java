/*
 * Member-lookup keypad that KeyGridView builds from a 4×4 grid of labels. Any tap sends the key's
 * text to one SelVipKeyListener, so the listener must match commands such as 新增 and 读卡 by text.
 */
package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 会员查询小键盘: 数字, 新增会员, 清空, 退格, 读卡 (查询)
 */
public class KeyBoradNewSelVipView extends KeyGridView {
    private SelVipKeyListener onContentConfirmListener;

    public KeyBoradNewSelVipView(Context context, AttributeSet attrs) {
        // The command keys sit in the right column and reach the listener exactly as written here,
        // for example "读卡".
        super(context, attrs, new String[][]{{"7", "8", "9", "新增"}, {"4", "5", "6", "清空"}, {"1", "2", "3", "退格"}, {"00", "0", ".", "读卡"}});
    }

    /** 每个键把自己的文字交给监听; 没有监听时忽略 */
    @Override
    protected void onKey(String key) {
        if (onContentConfirmListener != null) {
            onContentConfirmListener.onClickItemListener(key);
        }
    }

    public void setOnKeyBordClickListener(SelVipKeyListener listener) {
        this.onContentConfirmListener = listener;
    }

    public interface SelVipKeyListener {
        void onClickItemListener(String keyCode);

    }
}
