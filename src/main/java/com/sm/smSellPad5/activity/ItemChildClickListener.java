/*
 * Handles taps on a row's child controls in the order upload list. The upload control passes that
 * row's order id to the owner's uploadOrder. The delete control removes the order from the
 * database and from the owner's orderList, then refreshes the adapter.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

public class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderUploadDialogBody owner;

    public ItemChildClickListener(OrderUploadDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tx_sang_chuan:
                owner.uploadOrder(owner.orderList.get(position).dw_dh_id);
                break;
            case R.id.tx_shan_cu:
                // When the activity has no order session yet, it is taken from BaseApp before the
                // delete uses it.
                if (CustomizeRetailActivity.getOrderDaoSession(owner.activity) == null) {
                    CustomizeRetailActivity.setOrderDaoSession(owner.activity, BaseApp.getInstance().getOrderDaoSession());
                }
                CustomizeRetailActivity.getOrderDaoSession(owner.activity).delete(owner.orderList.get(position));
                // The database delete comes first because position must still point at the same
                // order for both calls.
                owner.orderList.remove(position);
                OrderUploadDialogBody.getAdapter(owner).notifyDataSetChanged();
                break;
        }
    }
}
