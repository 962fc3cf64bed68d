/*
 * Row-click handler that marks the clicked order as the only selected one and redraws the order
 * list. It then loads that order's product and payment records from the local database by its
 * dw_dh_id and shows them in the detail and pay adapters.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPad5.greenDao.Order_Pay_Info;
import com.sm.smSellPad5.greenDao.Order_Pay_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pro_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_InfoDao;

import java.util.List;

class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final OrderListPanel panel;

    OrderItemClickListener(OrderListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared first, so at most one row stays selected; for example, clicking
        // row 2 after row 0 leaves only row 2 true.
        for (int i = 0; i < panel.orderList.size(); i++) {
            panel.orderList.get(i).selClick = false;
        }
        panel.orderList.get(position).selClick = true;
        panel.getOrderAdapter().notifyDataSetChanged();
        // Prefixing with "" turns the id into a String before it is compared with eq.
        List<Order_Pro_Info> orderProInfos = CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Pro_InfoDao().queryBuilder().where(Order_Pro_InfoDao.Properties.Dw_dh_id.eq("" + panel.orderList.get(position).dw_dh_id)).list();
        List<Order_Pay_Info> orderPayInfos = CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Pay_InfoDao().queryBuilder().where(Order_Pay_InfoDao.Properties.Dw_dh_id.eq("" + panel.orderList.get(position).dw_dh_id)).list();
        panel.getDetailAdapter().setNewData(orderProInfos);
        panel.getDetailAdapter().notifyDataSetChanged();
        panel.getPayAdapter().setNewData(orderPayInfos);
        panel.getPayAdapter().notifyDataSetChanged();
    }
}
