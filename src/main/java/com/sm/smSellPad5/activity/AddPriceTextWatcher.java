/*
 * Recomputes the add-product total whenever the price text changes, but only in price-entry mode
 * (mode 0); in quantity mode the change is ignored. The total is the price times the quantity read
 * from the activity's tip view: for example, 2.5 and 3 give 7.5, which is formatted into
 * totalView.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.LogUtil;
import app.util.NumberUtils;

/** 单价输入框变化时重新计算总额 */
public class AddPriceTextWatcher implements TextWatcher {
    public final AddProductDialogBody owner;

    public AddPriceTextWatcher(AddProductDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (owner.mode == 0) {
                // Clearing autoCalc records that the field now holds typed input; keyBoardSet
                // receives this flag with the next key.
                owner.autoCalc = false;
                // 输入单价时计算总额
                if (!TextUtils.isEmpty(owner.priceView.getText().toString())) {
                    float price = NumberUtils.parseRoundTwo(owner.priceView.getText().toString());
                    float num = NumberUtils.parseScale3(CustomizeRetailActivity.getTipView(owner.activity).getText().toString());
                    float total = price * num;
                    owner.totalView.setText("" + NumberUtils.formatTwoDecimalsFloat(total));
                }
            }
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
