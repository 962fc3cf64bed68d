/*
 * Drives the keypad in the price-edit dialog. Keys go to the field that PriceEditDialogBody
 * reports as active. The confirm key writes the price, quantity and total back into the edited
 * V_Mall_Pro_Info, passes it to the activity and closes the dialog.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.sm.smSellPad5.view.KeyBoradView1;
import com.sm.smSellPd.R;

import app.util.NumberUtils;
import app.util.PrefsUtil;

/** 键盘操作监听 */
public class PriceKeyBoardListener implements KeyBoradView1.KeyBoardListener {
    public final PriceEditDialogBody owner;

    public PriceKeyBoardListener(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClickItemListener(String msg) {
        // This is null when mode is neither 0 nor 1, and the key is then ignored.
        TextView targetView = owner.getActiveInputView();
        if (targetView != null) {
            owner.activity.keyBoardSet(targetView, msg, owner.autoCalc);
        }
    }

    @Override
    public void onClickItemSureListener() {
        try {
            // An empty price stops with a toast, while an empty quantity is filled with 1 and the
            // confirm continues.
            if (TextUtils.isEmpty(owner.priceView.getText().toString())) {
                owner.activity.showTostView(owner.activity.getString(R.string.base_qsr_dj));
                return;
            }
            if (TextUtils.isEmpty(owner.qtyView.getText().toString())) {
                owner.qtyView.setText("1");
            }
            // The quantity is parsed only for the total; pro_num keeps the raw text.
            float sl = NumberUtils.parseScale3(owner.qtyView.getText().toString());
            owner.info.pro_num = "" + owner.qtyView.getText().toString();
            owner.info.pro_price = "" + NumberUtils.formatTwoDecimals(owner.priceView.getText().toString());
            owner.info.sale_price = "" + NumberUtils.formatTwoDecimals(owner.priceView.getText().toString());
            // The in, vip, pf and ps prices keep their values and are only reformatted; only
            // pro_price and sale_price take the typed price.
            owner.info.in_price = "" + NumberUtils.formatTwoDecimals(owner.info.in_price);
            owner.info.vip_price = "" + NumberUtils.formatTwoDecimals(owner.info.vip_price);
            owner.info.pf_price = "" + NumberUtils.formatTwoDecimals(owner.info.pf_price);
            owner.info.ps_price = "" + NumberUtils.formatTwoDecimals(owner.info.ps_price);
            // The total is quantity times the parsed price, for example 2 at 3.5 gives 7.0 before
            // two-decimal formatting.
            float tp = sl * NumberUtils.parseRoundTwo(owner.priceView.getText().toString());
            owner.info.pro_total_price = "" + NumberUtils.formatTwoDecimalsFloat(tp);
            // With txYbz checked, the item is shown via showProductInfo. If ybz_dy_jr_gwc is
            // false, the dialog closes and the method returns; if it is true, the method also
            // continues to applyProductInfo.
            if (owner.activity.txYbz.isChecked()) {
                CustomizeRetailActivity.showProductInfo(owner.activity, owner.info);
                if (!PrefsUtil.getBoolean("ybz_dy_jr_gwc",false)){
                    if (CustomizeRetailActivity.getPriceDialog(owner.activity) != null
                            && CustomizeRetailActivity.getPriceDialog(owner.activity).isVisible()) {
                        CustomizeRetailActivity.getPriceDialog(owner.activity).dialogDismiss();
                        CustomizeRetailActivity.setPriceDialog(owner.activity, null);
                    }
                    return;
                }
            }
            CustomizeRetailActivity.applyProductInfo(owner.activity, owner.info);
            if (CustomizeRetailActivity.getPriceDialog(owner.activity) != null
                    && CustomizeRetailActivity.getPriceDialog(owner.activity).isVisible()) {
                CustomizeRetailActivity.getPriceDialog(owner.activity).dialogDismiss();
                CustomizeRetailActivity.setPriceDialog(owner.activity, null);
            }
        } catch (Exception e) {
            // Failures are logged with their stack trace and shown as the exception's string.
            Log.e("PriceKeyBoardListener", "confirm failed", e);
            owner.activity.showTostView(e.toString());
        }
    }
}
