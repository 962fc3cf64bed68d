/*
 * Adapter child-click handler that passes only the clicked row position to the holder's
 * handleItemAction; the adapter and the clicked view are ignored.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemActionChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final ItemActionHolder holder;

    ItemActionChildClickListener(ItemActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        holder.handleItemAction(position);
    }
}
