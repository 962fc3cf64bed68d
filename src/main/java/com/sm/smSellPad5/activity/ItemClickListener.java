/*
 * Forwards a tap on a list row to onItemSelected with the row position.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VipJfDialogBody owner;

    public ItemClickListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            VipJfDialogBody.onItemSelected(owner, position);
        } catch (Exception e) {
            // A failure while handling the row is logged, and a generic message from a string
            // resource is shown instead of letting the click fail.
            LogUtil.error("结果:" + e);
            owner.activity.showTostView(owner.activity.getString(R.string.base_dh_rc_cc));
        }
    }


}
