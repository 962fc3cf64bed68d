/*
 * Login keypad inflated from item_key_board and routed to one OnKeyBordClickListener with three
 * entry points. The settings key goes to onSettingClick, and the login key goes to
 * onClickItemSureListener. Digits, 00, the decimal key, backspace and clear pass their label text
 * to onClickItemListener. The public keySheZhi and keyDengLu fields let a screen reach those two
 * keys directly after construction.
 */
package com.sm.smSellPad5.view.key_word;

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
 * Description:   登录小键盘
 */
public class KeyBoradView extends LinearLayout implements View.OnClickListener {

    /**
     * The inflated layout root, kept so the key lookups in initView search inside it.
     */
    private View view;
    /**
     * Null if initView failed before these lookups.
     */
    public TextView keySheZhi; //设置
    public TextView keyDengLu; //登录

    /**
     * 数字、退格、清除等按键，点击时把按键上的文字传给监听
     */
    private static final int[] ITEM_KEYS = {
            R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
            R.id.key7, R.id.key8, R.id.key9, R.id.key00, R.id.keydian,
            R.id.key_tui_ge, R.id.key_qing_chu};

    public KeyBoradView(Context context) {
        super(context);
        initView(context);
    }

    public KeyBoradView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        try {
            // attachToRoot is false, and the explicit addView below makes the layout a child of
            // this view.
            view = LayoutInflater.from(context).inflate(R.layout.item_key_board, this, false);
            addView(view);

            // Any id missing from the layout throws here, and the catch below leaves the remaining
            // keys, including settings and login, unwired.
            for (int id : ITEM_KEYS) {
                view.findViewById(id).setOnClickListener(this);
            }
            keySheZhi = view.findViewById(R.id.key_she_zhi);
            keyDengLu = view.findViewById(R.id.key_deng_lu);
            // Settings and login share this click handler, and onClick picks their own callbacks
            // by view id.
            keySheZhi.setOnClickListener(this);
            keyDengLu.setOnClickListener(this);
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps before a listener is set are ignored, including settings and login.
        if (onKeyBordClickListener == null) {
            return;
        }
        if (view.getId() == R.id.key_she_zhi) {
            //设置
            onKeyBordClickListener.onSettingClick();
        } else if (view.getId() == R.id.key_deng_lu) {
            //登录
            onKeyBordClickListener.onClickItemSureListener();
        } else {
            //数字、退格、清除
            onKeyBordClickListener.onClickItemListener(((TextView) view).getText().toString());
        }
    }

    /**
     * Public, so it can be set directly or through setOnKeyBordClickListener, and it is read on
     * every tap.
     */
    public OnKeyBordClickListener onKeyBordClickListener;

    public void setOnKeyBordClickListener(OnKeyBordClickListener onKeyBordClickListener) {
        this.onKeyBordClickListener = onKeyBordClickListener;
    }

    public interface OnKeyBordClickListener {
        void onSettingClick();

        void onClickItemListener(String key);

        void onClickItemSureListener();
    }
}
