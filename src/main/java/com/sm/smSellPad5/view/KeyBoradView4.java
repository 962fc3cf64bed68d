package com.sm.smSellPad5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 付款码输入小键盘: 数字, 退格, 取消, 清空; 确定 走 onClickItemSureListener
 */
public class KeyBoradView4 extends LinearLayout implements View.OnClickListener {
    private static final String[][] KEYS = {{"7", "8", "9", "退格"}, {"4", "5", "6", "取消"}, {"1", "2", "3", "确定"}, {"00", "0", ".", "清空"}};
    private KeyboardClickListener onContentConfirmListener;

    public KeyBoradView4(Context context, AttributeSet attrs) {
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
