/*
 * Rounds the subtotal shown in priceTextView to a whole number with Math.round, sets mode to 0 and
 * writes the subtotal divided by the quantity into priceView. An empty quantity counts as 1, and a
 * zero quantity leaves everything unchanged.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import app.util.NumberUtils;

/** 取整: 小计四舍五入到元, 单价按数量反算 */
public class TotalClickListener implements View.OnClickListener {
    public final PriceEditDialogBody owner;

    public TotalClickListener(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        float num = TextUtils.isEmpty(owner.qtyView.getText().toString()) ? 1 : NumberUtils.parseScale3(owner.qtyView.getText().toString());
        if (num == 0) {
            return;
        }
        // Example: a subtotal of 10.60 with a quantity of 3 gives a total of 11, and 11 / 3 =
        // 3.666… is passed to formatTwoDecimalsFloat.
        float total = Math.round(NumberUtils.parseRoundTwo(owner.priceTextView.getText().toString()));
        owner.mode = 0;
        owner.priceView.setText(NumberUtils.formatTwoDecimalsFloat(total / num));
    }
}
