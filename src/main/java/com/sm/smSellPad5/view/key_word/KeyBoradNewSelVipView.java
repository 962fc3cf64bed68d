package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 会员查询小键盘: 数字, 新增会员, 清空, 退格, 读卡 (查询)
 */
public class KeyBoradNewSelVipView extends LinearLayout implements View.OnClickListener {
    private static final String[][] KEYS = {{"7", "8", "9", "新增"}, {"4", "5", "6", "清空"}, {"1", "2", "3", "退格"}, {"00", "0", ".", "读卡"}};
    private SelVipKeyListener onContentConfirmListener;

    public KeyBoradNewSelVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(context);
            for (String key : keys) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setPadding(0, 16, 0, 16);
                keyView.setOnClickListener(this);
                row.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** 每个键把自己的文字交给监听; 没有监听时忽略 */
    @Override
    public void onClick(View view) {
        if (onContentConfirmListener != null) {
            String key = ((TextView) view).getText().toString();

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
