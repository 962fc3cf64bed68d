package com.sm.smSellPad5.activity;

import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

/**
 * Result handler: errors show a toast, no-network shows nothing, and success shows a toast and
 * calls loadDqhList(true).
 */
public class ShopActionCallback implements RetrofitUtils.onSussceeOrError {
    public final VipJfDialogBody owner;

    public ShopActionCallback(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void Error(String msg) {
        owner.activity.showTostView(msg);
    }

    @Override
    public void ErrorNoNetWork(String msg) {
    }

    @Override
    public void Success(String response) {
        try {
            owner.activity.showTostView(owner.activity.getString(R.string.base_cz_cg) + "");
            VipJfDialogBody.loadDqhList(owner, true);
        } catch (Exception e) {
        }

    }
}
