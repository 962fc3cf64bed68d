/*
 * A custom LinearLayout that inflates a numeric keypad and turns each key tap into a call on one
 * KeyboardListener. The digit, "00" and decimal-point keys pass their displayed label to
 * onClickItemListener. The key_clear key calls the backspace callback, key_setting calls the clear
 * callback, and key_que_ding calls the confirm callback. A listener must be registered before the
 * first tap, because every handler calls the field directly.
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

public class GooodsPadNumView extends LinearLayout {

    private TextView key7;
    private TextView key4;
    private TextView key1;
    private TextView key0;
    private TextView key8;
    private TextView key5;
    private TextView key2;
    private TextView keydian;
    private TextView key9;
    private TextView key6;
    private TextView key3;
    private TextView key00;
    private TextView keyClear;
    private TextView keySetting;
    private TextView keyQueDing;

    /**
     * Receives every key event. It stays null until setOnKeyBordClickListener is called or the
     * public field is assigned directly.
     */
    public KeyboardListener onContentConfirmListener;

    /**
     * Inflates nothing, so a keypad built in code through this constructor has no keys and no
     * listeners.
     */
    public GooodsPadNumView(Context context) {
        super(context);
    }


    public GooodsPadNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot false and added only after lookup and wiring
        // succeed. If any step throws, the error is logged and the keypad is never added, leaving
        // an empty layout.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.item_number_key_pop, this, false);
            initView(view);
            setListener();
            addView(view);
        } catch (Exception e) {
            LogUtil.logError("错误:" + e);
        }
    }

    /**
     * Every id looked up here must exist in item_number_key_pop. A missing id leaves its field
     * null, and setListener then throws inside the constructor's try block.
     */
    private void initView(View view) {
        key7 = view.findViewById(R.id.key7);
        key4 = view.findViewById(R.id.key4);
        key1 = view.findViewById(R.id.key1);
        key0 = view.findViewById(R.id.key0);

        key8 = view.findViewById(R.id.key8);
        key5 = view.findViewById(R.id.key5);
        key2 = view.findViewById(R.id.key2);
        keydian = view.findViewById(R.id.keydian);


        key9 = view.findViewById(R.id.key9);
        key6 = view.findViewById(R.id.key6);
        key3 = view.findViewById(R.id.key3);
        key00 = view.findViewById(R.id.key00);
        keyClear = view.findViewById(R.id.key_clear);
        keySetting = view.findViewById(R.id.key_setting);
        keyQueDing = view.findViewById(R.id.key_que_ding);
    }

    private void setListener() {
        // Each handler reads onContentConfirmListener at tap time rather than capturing it. A
        // listener swapped in later therefore receives all later taps.
        key9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read on every tap, so the value sent is whatever text the key shows
                // at that moment, for example "9".
                onContentConfirmListener.onClickItemListener(key9.getText().toString());
            }
        });
        key8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key8.getText().toString());
            }
        });
        key7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key7.getText().toString());
            }
        });
        key6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key6.getText().toString());
            }
        });
        key5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key5.getText().toString());
            }
        });
        key4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key4.getText().toString());
            }
        });
        key3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key3.getText().toString());
            }
        });
        key2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key2.getText().toString());
            }
        });
        key1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key1.getText().toString());
            }
        });
        // Sends the key's two-character label in one call, for example "00", rather than two
        // single-digit calls.
        key00.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key00.getText().toString());
            }
        });
        key0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(key0.getText().toString());
            }
        });
        // Despite its name, this key deletes one character through the backspace callback; it does
        // not clear the whole entry.
        keyClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemBackSpaceListener();
            }
        });
        // The decimal-point key is routed like a digit, passing its label text to
        // onClickItemListener.
        keydian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemListener(keydian.getText().toString());
            }
        });
        // The setting key is the one wired to the clear callback.
        keySetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemClearListener();
            }
        });
        keyQueDing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentConfirmListener.onClickItemSureListener();
            }
        });
    }


    /**
     * Calling this again replaces the previous listener, since the handlers read the field on each
     * tap.
     */
    public void setOnKeyBordClickListener(KeyboardListener onContentConfirmListener) {
        this.onContentConfirmListener = onContentConfirmListener;
    }

    /**
     * onClickItemListener receives key labels such as "7", "00" or the decimal point. The other
     * three callbacks take no arguments, so the receiver must keep its own input text.
     */
    public interface KeyboardListener {
        void onClickItemSureListener();

        void onClickItemClearListener();

        void onClickItemListener(String num);

        void onClickItemBackSpaceListener();
    }
}
