/*
 * Recomputes the price-edit total while in quantity-entry mode (mode 1): the price in priceView
 * times the quantity in qtyView, for example 2.5 and 4 give 10, goes into priceTextView.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.LogUtil;
import app.util.NumberUtils;

/** 数量输入框变化时重新计算总额 */
public class QtyTextWatcher implements TextWatcher {
    public final PriceEditDialogBody owner;

    public QtyTextWatcher(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (owner.mode == 1) {
                // Clearing autoCalc records that the quantity now holds typed input for the next
                // keyBoardSet call.
                owner.autoCalc = false;
                // 输入数量时更新总计
                if (!TextUtils.isEmpty(owner.qtyView.getText().toString())) {
                    float price = NumberUtils.parseRoundTwo(owner.priceView.getText().toString());
                    float num = NumberUtils.parseScale3(owner.qtyView.getText().toString());
                    float total = price * num;
                    owner.priceTextView.setText("" + NumberUtils.formatTwoDecimalsFloat(total));
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so typing never crashes the dialog.
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
