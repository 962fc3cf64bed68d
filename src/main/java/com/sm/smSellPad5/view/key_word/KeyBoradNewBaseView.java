/*
 * Builds a numeric keypad from the item_key_base_new_board layout and reports each tap as a
 * string. The two-argument constructor inflates the layout, looks up twelve entry keys (ten
 * digits, the point key and the double-zero key) and three action keys, and makes this view the
 * click handler for all of them. onClick matches the tapped view's id to its TextView and passes
 * that TextView's current label to the listener set through setOnKeyBordClickListener. The
 * listener is the only shared state and is read at tap time, so it may be set before or after
 * construction; while it is null, taps are dropped.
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

/**
 * Description:   基础小键盘
 */
public class KeyBoradNewBaseView extends LinearLayout implements CustomAdapt, View.OnClickListener {

    /**
     * Root of the inflated layout; every key is looked up inside it, not inside this LinearLayout
     * directly.
     */
    private View view;
    /**
     * Key fields are public and are assigned only by the two-argument constructor; they stay null
     * if that constructor fails or if the one-argument constructor is used.
     */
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

    public TextView keyButQingKong; //清空
    public TextView keyButQuXiao;   //取消
    public TextView keyButQueRen; //确认

    /**
     * This constructor inflates nothing and registers no click handlers, so the key fields stay
     * null and the view shows no keys.
     */
    public KeyBoradNewBaseView(Context context) {
        super(context);
    }

    /**
     * Each branch sends the label text rather than a fixed constant, so the string delivered
     * depends on what the layout shows; for example, tapping key00 delivers "00" only while its
     * label reads "00".
     */
    @Override
    public void onClick(View view) {

        // The three action keys use the same callback as the digits, so the listener can tell
        // clear, cancel and confirm apart only by their label text.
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
            //清空
            case R.id.key_but_qing_kong:
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(keyButQingKong.getText().toString());
                }
                break;
            //取消
            case R.id.key_but_qu_xiao:
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(keyButQuXiao.getText().toString());
                }
                break;
            //确认
            case R.id.key_but_que_ren:
                if (onContentConfirmListener != null) {
                    onContentConfirmListener.onClickItemListener(keyButQueRen.getText().toString());
                }
                break;


        }
    }

    /**
     * Read on every tap rather than captured at construction, so replacing or clearing it takes
     * effect on the next tap.
     */
    public OnKeyBoardItemClickListener onContentConfirmListener;

    public void setOnKeyBordClickListener(OnKeyBoardItemClickListener onContentConfirmListener) {
        this.onContentConfirmListener = onContentConfirmListener;
    }

    /**
     * Single callback for all fifteen keys; keyStr is the tapped key's label at the moment of the
     * tap.
     */
    public interface OnKeyBoardItemClickListener {
        void onClickItemListener(String keyStr);
    }


    /**
     * Used when the keypad is declared in XML; all wiring happens here, and the catch below keeps
     * a failure from stopping the view from being created.
     */
    public KeyBoradNewBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        try {
            // Inflating with this as parent but attachToRoot false lets the layout root take its
            // layout params from this LinearLayout; addView then attaches it exactly once.
            view = LayoutInflater.from(context).inflate(R.layout.item_key_base_new_board, this, false);
            addView(view);


            // Each id must exist in the layout; a missing one leaves its field null, and the
            // setOnClickListener call below then throws into the catch.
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

            keyButQingKong = view.findViewById(R.id.key_but_qing_kong);
            keyButQuXiao = view.findViewById(R.id.key_but_qu_xiao);
            keyButQueRen = view.findViewById(R.id.key_but_que_ren);


            // Every key shares this one listener, and onClick tells them apart by view id.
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

            keyButQingKong.setOnClickListener(this);
            keyButQuXiao.setOnClickListener(this);
            keyButQueRen.setOnClickListener(this);


        } catch (Exception e) {
            // Any failure is logged only; keys wired before the failing statement still respond,
            // and the rest do nothing.
            LogUtil.error("错误:" + e);
        }
    }

    /**
     * Together with isBaseOnWidth below, this is the AutoSize CustomAdapt contract; a size of 0 is
     * returned here.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Returning true makes AutoSize adapt this view's scale to screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
