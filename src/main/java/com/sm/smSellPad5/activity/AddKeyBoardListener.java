/*
 * Drives the on-screen keypad of the add-product dialog. Each key is sent to the field that
 * AddProductDialogBody reports as active, and goes through activity.keyBoardSet together with the
 * owner's autoCalc flag, which the mode click listeners and the text watchers keep switching. The
 * confirm key builds a new V_Mall_Pro_Info from the typed price and quantity. It then either
 * passes the item to showProductInfo or to applyProductInfo, depending on txYbz, and closes the
 * input dialog and clears the activity's reference to it.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPad5.view.KeyBoradView1;
import com.sm.smSellPd.R;

import app.util.NumberUtils;
import app.util.PrefsUtil;
import app.util.TimeUtil;

/** 键盘操作监听 */
public class AddKeyBoardListener implements KeyBoradView1.KeyBoardListener {
    /**
     * Dialog state shared with the mode listeners and text watchers; it supplies the active view,
     * the price view, autoCalc and the host activity.
     */
    public final AddProductDialogBody owner;

    public AddKeyBoardListener(AddProductDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClickItemListener(String msg) {
        TextView targetView = owner.getActiveInputView();
        // A null target means no field is active, so the key is ignored.
        if (targetView != null) {
            owner.activity.keyBoardSet(targetView, msg, owner.autoCalc);
        }
    }

    @Override
    public void onClickItemSureListener() {
        try {
            // Price and quantity must both be non-empty; each empty case shows its own toast and
            // returns before any item is built.
            if (TextUtils.isEmpty(owner.priceView.getText().toString())) {
                owner.activity.showTostView(owner.activity.getString(R.string.base_dj_bn_wk));
                return;
            }
            if (TextUtils.isEmpty(CustomizeRetailActivity.getTipView(owner.activity).getText().toString())) {
                owner.activity.showTostView(owner.activity.getString(R.string.base_sl_bn_wk));
                return;
            }
            V_Mall_Pro_Info mInfo = new V_Mall_Pro_Info();
            mInfo.pro_name = owner.activity.getString(R.string.base_wm_sp);
            mInfo.price_way = "普通商品";
            mInfo.pro_id = "8888";
            mInfo.unit_name = "无单位";
            // The quantity is stored as the raw text from the activity's tip view, without
            // parsing.
            mInfo.pro_num = "" + CustomizeRetailActivity.getTipView(owner.activity).getText().toString();
            mInfo.chg_time = "" + TimeUtil.currentTime();
            // The price is parsed once, and the same rounded two-decimal value goes into all six
            // price fields, so the new item's prices are all equal.
            float danjia = NumberUtils.parseRoundTwo(owner.priceView.getText().toString());
            mInfo.pro_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(danjia, "购物车"));
            mInfo.sale_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(danjia, "购物车"));
            mInfo.in_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(danjia, "购物车"));
            mInfo.vip_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(danjia, "购物车"));
            mInfo.pf_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(danjia, "购物车"));
            mInfo.ps_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(danjia, "购物车"));
            mInfo.user_memo = "";
            mInfo.sale_zk_yn = "是";
            mInfo.sale_chg_price_yn = "是";
            float dj = NumberUtils.parseRoundTwo(mInfo.pro_price);
            // The total uses the rounded unit price stored in pro_price, so it matches
            // pro_price times the quantity.
            mInfo.pro_total_price = "" + NumberUtils.formatTwoDecimalsFloat(NumberUtils.parseRoundTwo(CustomizeRetailActivity.getTipView(owner.activity).getText().toString()) * dj);
            // With txYbz checked, the item goes only through showProductInfo and the method
            // returns without applyProductInfo; the dialog is closed only when the ybz_dy_jr_gwc
            // preference is false (its default), otherwise it stays open.
            if (owner.activity.txYbz.isChecked()) {
                CustomizeRetailActivity.showProductInfo(owner.activity, mInfo);
                boolean isZd= PrefsUtil.getBoolean("ybz_dy_jr_gwc",false);
                if (!isZd){
                    if (CustomizeRetailActivity.getInputDialog(owner.activity) != null
                            && CustomizeRetailActivity.getInputDialog(owner.activity).isVisible()) {
                        CustomizeRetailActivity.getInputDialog(owner.activity).dialogDismiss();
                        CustomizeRetailActivity.setInputDialog(owner.activity, null);
                    }
                }
                return;
            }
            CustomizeRetailActivity.applyProductInfo(owner.activity, mInfo);
            // The reference is set to null after dismissal, so later visibility checks find no
            // dialog.
            if (CustomizeRetailActivity.getInputDialog(owner.activity) != null
                    && CustomizeRetailActivity.getInputDialog(owner.activity).isVisible()) {
                CustomizeRetailActivity.getInputDialog(owner.activity).dialogDismiss();
                CustomizeRetailActivity.setInputDialog(owner.activity, null);
            }
        } catch (Exception e) {
            // Any failure is shown as a toast with the exception message.
            owner.activity.showTostView("" + e.getMessage());
        }
    }
}
