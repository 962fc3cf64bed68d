/*
 * Wraps an inflated keypad layout and sends each tap to one KeyBoardListener. The confirm key
 * calls onClickItemSureListener, and every other wired key passes its own label text to
 * onClickItemListener. Taps before a listener is set are dropped.
 */
package com.sm.smSellPad5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 弹窗里的数字小键盘: 数字、退格、清除键把按键文字交给监听, 确定键单独回调
 */
public class KeyBoradView1 extends LinearLayout implements View.OnClickListener {

    /**
     * Keys whose label text is forwarded as-is, for example "7", "00" or the decimal key. Each id
     * must exist in item_key_board1, or findViewById returns null and wiring stops.
     */
    private static final int[] ITEM_KEYS = {
            R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
            R.id.key7, R.id.key8, R.id.key9, R.id.key00, R.id.keydian,
            R.id.key_tui_ge, R.id.key_qing_chu};

    public KeyBoardListener keyBoardListener;

    public KeyBoradView1(Context context) {
        super(context);
        initView(context);
    }

    public KeyBoradView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        try {
            // Inflated with attachToRoot false and then added explicitly, so the layout's own root
            // keeps its parameters inside this LinearLayout.
            View view = LayoutInflater.from(context).inflate(R.layout.item_key_board1, this, false);
            for (int id : ITEM_KEYS) {
                view.findViewById(id).setOnClickListener(this);
            }
            // The confirm key is wired separately because it calls its own callback instead of
            // sending its text.
            view.findViewById(R.id.key_que_ding).setOnClickListener(this);
            addView(view);
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void onClick(View view) {
        if (keyBoardListener == null) {
            return;
        }
        if (view.getId() == R.id.key_que_ding) {
            keyBoardListener.onClickItemSureListener();
        } else {
            // The cast assumes every listed key in the layout is a TextView, and the listener gets
            // its label, such as "9".
            keyBoardListener.onClickItemListener(((TextView) view).getText().toString());
        }
    }

    public void setOnKeyBordClickListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public interface KeyBoardListener {
        void onClickItemListener(String msg);

        void onClickItemSureListener();
    }
}
