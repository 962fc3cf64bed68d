/*
 * Child-click handler for order rows that chooses the action by the clicked view's id: one id
 * removes the row through the panel, and the other uploads that order by its dw_dh_id unless the
 * dw_xs preference is true.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

class OrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final OrderListPanel panel;

    OrderItemChildClickListener(OrderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int clickId = view.getId();
        if (clickId == R.id.tx_Rg_bd) {
            // Removal is skipped when the panel's list is already empty.
            if (panel.orderList.size() > 0)
                panel.removeOrderAt(position);
        } else if (clickId == R.id.tx_sang_chuan) {
            // Uploading is not possible in offline mode
            if (PrefsUtil.getBoolean("dw_xs", false)) {
                panel.activity.showTostView("断网模式无法上传!");
                return;
            }
            // The order id is read from the panel's list at the adapter position, so that list
            // must line up with the rows shown.
            panel.uploadOrder(panel.orderList.get(position).dw_dh_id);
        }
    }
}
