package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Description:   会员积分小键盘: 数字, 小数点, 退格, 增加, 扣减; 每个键把键上的文字交给 KeyItemListener
 */
public class KeyBoradNewVipJfView extends LinearLayout {

    private static final String[][] KEYS = {{"7", "8", "9", "退格"}, {"4", "5", "6", "增加"}, {"1", "2", "3", "扣减"}, {"0", "00", ".", "清空"}};

    private KeyItemListener listener;

    public interface KeyItemListener {
        void onClickItemListener(String str);
    }

    public KeyBoradNewVipJfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String label : row) {
                TextView key = new TextView(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setPadding(0, 16, 0, 16);
                key.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClickItemListener(label);
                    }
                });
                line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyBordClickListener(KeyItemListener listener) {
        this.listener = listener;
    }
}
