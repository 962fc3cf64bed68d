/*
 * Recomputes the price-edit dialog's total while in price-entry mode (mode 0): the price times the
 * quantity in qtyView, for example 4 and 1.5 give 6, is shown in priceTextView. Changes made while
 * in quantity mode are ignored.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.LogUtil;
import app.util.NumberUtils;

public class PriceTextWatcher implements TextWatcher {
    public final PriceEditDialogBody owner;

    public PriceTextWatcher(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (owner.mode == 0) {
                // Clearing autoCalc records that typed input is present; keyBoardSet receives this
                // flag with the next key.
                owner.autoCalc = false;
                // 输入单价时计算总额
                if (!TextUtils.isEmpty(owner.priceView.getText().toString())) {
                    float price = NumberUtils.parseRoundTwo(owner.priceView.getText().toString());
                    float num = NumberUtils.parseScale3(owner.qtyView.getText().toString());
                    float total = price * num;
                    owner.priceTextView.setText("" + NumberUtils.formatTwoDecimalsFloat(total));
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so a bad keystroke cannot close the dialog.
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
