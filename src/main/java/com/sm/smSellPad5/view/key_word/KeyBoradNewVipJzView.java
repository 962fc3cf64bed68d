/*
 * Keypad for member top-up and refund, built by KeyGridView from a fixed 4×4 label grid. Each tap
 * gives its label to one VipJzKeyListener, which must tell digits from 更多, 现金 and 扫码 by their
 * text.
 */
package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 会员充值/退款小键盘: 数字, 退格, 更多 (其他收款账户), 现金, 扫码
 */
public class KeyBoradNewVipJzView extends KeyGridView {
    private VipJzKeyListener onContentConfirmListener;

    public KeyBoradNewVipJzView(Context context, AttributeSet attrs) {
        // Digits and 00 and "." fill the left three columns. The right column holds the four
        // commands sent by name.
        super(context, attrs, new String[][]{{"7", "8", "9", "退格"}, {"4", "5", "6", "更多"}, {"1", "2", "3", "现金"}, {"00", "0", ".", "扫码"}});
    }

    /** 每个键把自己的文字交给监听; 没有监听时忽略 */
    @Override
    protected void onKey(String key) {
        if (onContentConfirmListener != null) {
            onContentConfirmListener.onClickItemListener(key);
        }
    }

    public void setOnKeyBordClickListener(VipJzKeyListener listener) {
        this.onContentConfirmListener = listener;
    }

    public interface VipJzKeyListener {
        void onClickItemListener(String keyCode);

    }
}
