/*
 * Adds no behaviour of its own: both constructors only pass through to GooodsPadNumView, so layout
 * and key handling come entirely from that parent.
 */
package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.sm.smSellPad5.view.GooodsPadNumView;

/**
 * 收银页右侧商品数字键盘
 */
public class GooodsPadView extends GooodsPadNumView {

    public GooodsPadView(Context context) {
        super(context);
    }

    public GooodsPadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
