/*
 * Base for the label-driven keypads: the constructor turns a 2D array of labels into vertical rows
 * of equal-width TextViews, all clicked into this view. A tap reads the tapped view's text and
 * hands it to the subclass's onKey.
 */
package com.sm.smSellPad5.view.key_word;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 小键盘: 按行排列的按键, 点击时把按键文字交给 onKey
 */
public abstract class KeyGridView extends LinearLayout implements View.OnClickListener {

    protected KeyGridView(Context context, AttributeSet attrs, String[][] keys) {
        super(context, attrs);
        // Each inner array becomes one horizontal row, stacked top to bottom.
        setOrientation(VERTICAL);
        for (String[] rowKeys : keys) {
            LinearLayout row = new LinearLayout(context);
            for (String key : rowKeys) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                // Padding is in raw pixels, so the key height varies with screen density.
                keyView.setPadding(0, 16, 0, 16);
                keyView.setOnClickListener(this);
                // Width 0 with weight 1 splits the row evenly, so a row of four labels gives each
                // key a quarter of the width.
                row.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the TextViews created above register this listener, so the cast holds.
        onKey(((TextView) view).getText().toString());
    }

    protected abstract void onKey(String key);
}
