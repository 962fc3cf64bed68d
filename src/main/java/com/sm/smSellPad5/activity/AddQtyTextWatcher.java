/*
 * Works like the price watcher but for quantity-entry mode (mode 1): it clears autoCalc and, when
 * the quantity is non-empty, writes price times quantity to totalView, for example 4 at 1.25 gives
 * 5.0 before formatting.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.LogUtil;
import app.util.NumberUtils;

/** 数量输入框变化时重新计算总额 */
public class AddQtyTextWatcher implements TextWatcher {
    public final AddProductDialogBody owner;

    public AddQtyTextWatcher(AddProductDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (owner.mode == 1) {
                owner.autoCalc = false;
                // 输入数量时计算总额
                if (!TextUtils.isEmpty(CustomizeRetailActivity.getTipView(owner.activity).getText().toString())) {
                    float price = NumberUtils.parseRoundTwo(owner.priceView.getText().toString());
                    float num = NumberUtils.parseScale3(CustomizeRetailActivity.getTipView(owner.activity).getText().toString());
                    float total = price * num;
                    owner.totalView.setText("" + NumberUtils.formatTwoDecimalsFloat(total));
                }
            }
        } catch (Exception e) {
            // Parse or view errors are only logged, so a keystroke never crashes the dialog.
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
