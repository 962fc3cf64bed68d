/*
 * Builds a checkout keypad that combines digit keys, four quick discount-or-amount keys and four
 * payment keys, and routes each group to its own listener callback. The two-argument constructor
 * inflates item_key_jz_board, wires every key to this view's onClick, and reads preferences once
 * to pick the mode and the value behind each quick key, plus the labels of three of the payment
 * keys. On a tap, digit keys send their label through onClickItemListener. Quick keys send the
 * stored raw value and the mode flag through onDiscountOrAmountClick. Payment keys send their
 * label through onPayTypeClick. Preference changes appear only in keypads built afterwards.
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

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * Description:   带快捷折扣/金额和支付按键的小键盘
 */
public class KeyBoradNewJzView extends LinearLayout implements CustomAdapt, View.OnClickListener {

    /**
     * Root of the inflated layout; all keys are found inside it.
     */
    private View view;
    public TextView key7;
    public TextView key4;
    public TextView key1;
    public TextView key0;
    public TextView key8;
    public TextView key5;
    public TextView key2;
    public TextView keydian;
    public TextView key9;
    public TextView key6;
    public TextView key3;
    public TextView key00;

    /**
     * Quick keys show a stored value plus a suffix ("折" or "元"), but the listener receives the
     * stored value without the suffix.
     */
    public TextView keyBut1;  //几折、几元
    public TextView keyBut2;  //几折、几元
    public TextView keyBut3;  //几折、几元
    public TextView keyBut4;  //几折、几元

    /**
     * Its label comes from the layout alone; the next three payment keys have labels overridden
     * from preferences in the constructor.
     */
    public TextView keyButZf1;
    public TextView keyButZf2; //现金
    public TextView keyButZf3; //会员
    public TextView keyButZf4; //扫码


    /**
     * This constructor inflates nothing and registers no click handlers, so every key field stays
     * null.
     */
    public KeyBoradNewJzView(Context context) {
        super(context);
    }

    /**
     * Dispatch on view id sorts keys into three groups, each with its own callback; a tap with no
     * listener set is dropped.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.key7:
                //7
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key7.getText().toString());
                }
                break;
            case R.id.key4:
                //4
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key4.getText().toString());
                }
                break;
            case R.id.key1:
                //1
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key1.getText().toString());
                }
                break;
            case R.id.key0:
                //0
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key0.getText().toString());
                }
                break;
            case R.id.key8:
                //8
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key8.getText().toString());
                }
                break;
            case R.id.key5:
                //5
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key5.getText().toString());
                }

                break;
            case R.id.key2:
                //2
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key2.getText().toString());
                }

                break;
            case R.id.keydian:
                //点
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(keydian.getText().toString());
                }

                break;
            case R.id.key9:
                //9
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key9.getText().toString());
                }

                break;
            case R.id.key6:
                //6
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key6.getText().toString());
                }
                break;
            case R.id.key3:
                //3
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key3.getText().toString());
                }
                break;
            case R.id.key00:
                //00
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(key00.getText().toString());
                }
                break;

            // zkOrJe returns the raw stored value; for example, with discount mode and default
            // preferences, keyBut2 shows "85折" and the listener gets ("85", true).
            case R.id.key_but1:
                //01
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onDiscountOrAmountClick(zkOrJe(keyBut1), discountOrAmount);
                }
                break;
            case R.id.key_but2:
                //02
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onDiscountOrAmountClick(zkOrJe(keyBut2), discountOrAmount);
                }
                break;
            case R.id.key_but3:
                //03
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onDiscountOrAmountClick(zkOrJe(keyBut3), discountOrAmount);
                }
                break;
            case R.id.key_but4:
                //04
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onDiscountOrAmountClick(zkOrJe(keyBut4), discountOrAmount);
                }
                break;
            // Payment callbacks get the displayed label, so renaming a button through preferences
            // changes the string the listener must match.
            case R.id.key_but_zf1:
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onPayTypeClick(keyButZf1.getText().toString());
                }
                break;
            case R.id.key_but_zf2:
                //现金
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onPayTypeClick(keyButZf2.getText().toString());
                }
                break;
            case R.id.key_but_zf3:
                //会员
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onPayTypeClick(keyButZf3.getText().toString());
                }
                break;
            case R.id.key_but_zf4:
                //扫码
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onPayTypeClick(keyButZf4.getText().toString());
                }
                break;
        }
    }

    /**
     * Read at tap time, so it can be installed after construction.
     */
    public OnJzKeyBoardClickListener onContentConfirmListener;

    /**
     * The listener must implement all three callbacks even if only one key group is used.
     */
    public void setOnKeyBordClickListener(OnJzKeyBoardClickListener onContentConfirmListener) {
        this.onContentConfirmListener = onContentConfirmListener;
    }

    public interface OnJzKeyBoardClickListener {
        //点击的是几折、几块(01  02  03  04)
        //修改的键值
        void onDiscountOrAmountClick(String keyStr, boolean discountOrAmount);

        //支付按键(现金/会员/扫码等)
        void onPayTypeClick(String keyStr);

        /**
         * Receives the label of a digit, point or double-zero key.
         */
        void onClickItemListener(String keyStr);
    }


    /**
     * Used when the keypad is declared in XML; the order is inflate, find keys, wire clicks, then
     * load preference-driven values and labels.
     */
    public KeyBoradNewJzView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        try {
            // The parent is passed with attachToRoot false so the root gets layout params from
            // this view; addView then attaches it once.
            view = LayoutInflater.from(context).inflate(R.layout.item_key_jz_board, this, false);
            addView(view);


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

            // The ids key_but1 to key_but4 must match the ids zkOrJe switches on, or every quick
            // key resolves to jzKj1.
            keyBut1 = view.findViewById(R.id.key_but1);
            keyBut2 = view.findViewById(R.id.key_but2);
            keyBut3 = view.findViewById(R.id.key_but3);
            keyBut4 = view.findViewById(R.id.key_but4);

            keyButZf1 = view.findViewById(R.id.key_but_zf1);
            keyButZf2 = view.findViewById(R.id.key_but_zf2);
            keyButZf3 = view.findViewById(R.id.key_but_zf3);
            keyButZf4 = view.findViewById(R.id.key_but_zf4);
            //小键盘
            key7.setOnClickListener(this);
            key4.setOnClickListener(this);
            key1.setOnClickListener(this);
            key0.setOnClickListener(this);
            key8.setOnClickListener(this);
            key5.setOnClickListener(this);
            key2.setOnClickListener(this);
            keydian.setOnClickListener(this);
            key9.setOnClickListener(this);
            key6.setOnClickListener(this);
            key3.setOnClickListener(this);
            key00.setOnClickListener(this);
            //快捷折扣、金额
            keyBut1.setOnClickListener(this);
            keyBut2.setOnClickListener(this);
            keyBut3.setOnClickListener(this);
            keyBut4.setOnClickListener(this);

            // All eight entry keys and eight extra keys share this one handler.
            keyButZf1.setOnClickListener(this);
            keyButZf2.setOnClickListener(this);
            keyButZf3.setOnClickListener(this);
            keyButZf4.setOnClickListener(this);

            //折扣或金额
            discountOrAmount = PrefsUtil.getBoolean("jz_kj_zk_or_je", true);
            // One flag chooses both which preference keys are read and which suffix is shown; it
            // defaults to true, which selects discount mode.
            if (discountOrAmount) {
                //折扣
                jzKj1 = PrefsUtil.getString("jz_kj_zk1", "9");
                // The second argument is the default used when the preference is absent; the value
                // is kept as a string and never parsed here.
                jzKj2 = PrefsUtil.getString("jz_kj_zk2", "85");
                jzKj3 = PrefsUtil.getString("jz_kj_zk3", "7");
                jzKj4 = PrefsUtil.getString("jz_kj_zk4", "75");
                keyBut1.setText(jzKj1 + "折");
                keyBut2.setText(jzKj2 + "折");
                keyBut3.setText(jzKj3 + "折");
                keyBut4.setText(jzKj4 + "折");

            } else {
                //金额
                jzKj1 = PrefsUtil.getString("jz_kj_je1", "10");
                // In amount mode with defaults, keyBut4 shows "100元" and taps send ("100", false).
                jzKj2 = PrefsUtil.getString("jz_kj_je2", "20");
                jzKj3 = PrefsUtil.getString("jz_kj_je3", "50");
                jzKj4 = PrefsUtil.getString("jz_kj_je4", "100");
                keyBut1.setText(jzKj1 + "元");
                keyBut2.setText(jzKj2 + "元");
                keyBut3.setText(jzKj3 + "元");
                keyBut4.setText(jzKj4 + "元");
            }


            //现金会员扫码按键名称
            String jz = PrefsUtil.getString("button_an_jz1", "现金");
            // Preference keys button_an_jz1 to button_an_jz3 are applied to keyButZf2 to
            // keyButZf4, so the numbering is offset by one from the button names.
            String hy = PrefsUtil.getString("button_an_jz2", "会员");
            String sm = PrefsUtil.getString("button_an_jz3", "扫码");
            keyButZf2.setText(jz);
            keyButZf3.setText(hy);
            keyButZf4.setText(sm);


        } catch (Exception e) {
            // If anything above throws, later steps are skipped; discountOrAmount then stays false
            // and the jzKj values stay null, so quick-key taps can deliver null.
            LogUtil.error("错误:" + e);
        }
    }

    //折扣 or 金额
    private boolean discountOrAmount;//true = 折扣  false  = 金额
    /**
     * Values behind the four quick keys for the active mode, loaded once in the constructor.
     */
    private String jzKj1;
    private String jzKj2;
    private String jzKj3;
    private String jzKj4;


    /**
     * Maps a quick key's id to its stored value; both mode branches use the same mapping because
     * the jzKj fields already hold the active mode's values.
     */
    private String zkOrJe(View view) {
        if (discountOrAmount) {
            //折扣
            int id = view.getId();
            switch (id) {
                case R.id.key_but1:
                    return jzKj1;
                case R.id.key_but2:
                    return jzKj2;
                case R.id.key_but3:
                    return jzKj3;
                case R.id.key_but4:
                    return jzKj4;
            }
        } else {
            //金额
            int id = view.getId();
            switch (id) {
                case R.id.key_but1:
                    return jzKj1;
                case R.id.key_but2:
                    return jzKj2;
                case R.id.key_but3:
                    return jzKj3;
                case R.id.key_but4:
                    return jzKj4;
            }
        }
        // Reached for any id other than the four quick keys, so such a view yields jzKj1.
        return jzKj1;
    }


    /**
     * AutoSize CustomAdapt hook; this view returns 0 here and adapts by width (isBaseOnWidth
     * returns true).
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
