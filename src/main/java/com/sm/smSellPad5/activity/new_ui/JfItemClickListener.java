/*
 * Opens the order dialog for a tapped child view in the history list. It takes the row from the
 * reply it was built with, not from the adapter, so position must index that same reply's data
 * list.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;

public class JfItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final ExchangeHistoryCallback callback;
    private final VipJfDhMxBodyBean bean;

    public JfItemClickListener(ExchangeHistoryCallback callback, VipJfDhMxBodyBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        callback.parent.showOrderDialog(bean.data.get(position));
    }
}
