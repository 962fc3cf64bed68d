package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Description:   会员积分小键盘: 数字键、退格、清空、扣减、增加; 每个键把自己的文字交给监听
 */
public class KeyBoradNewVipJfView extends LinearLayout {

    private static final String[][] KEYS = {
            {"7", "8", "9", "退格"},
            {"4", "5", "6", "清空"},
            {"1", "2", "3", "扣减"},
            {"0", "00", ".", "增加"}};

    private KeyItemListener keyItemListener;

    public KeyBoradNewVipJfView(Context context) {
        this(context, null);
    }

    public KeyBoradNewVipJfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String label : row) {
                TextView key = new TextView(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(20);
                key.setPadding(0, 16, 0, 16);
                key.setOnClickListener(v -> {
                    if (keyItemListener != null) {
                        keyItemListener.onClickItemListener(label);
                    }
                });
                line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setKeyItemListener(KeyItemListener keyItemListener) {
        this.keyItemListener = keyItemListener;
    }

    public interface KeyItemListener {
        void onClickItemListener(String s);
    }
}
