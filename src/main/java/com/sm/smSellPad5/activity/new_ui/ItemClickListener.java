/*
 * Hands a tapped list position to the helper's onItemSelected and turns any exception into a log
 * line plus a toast.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 列表项点击处理；出错时记录日志并提示。
 */
public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VipJfExchangeHelper host;

    public ItemClickListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            VipJfExchangeHelper.onItemSelected(host, position);
        } catch (Exception e) {
            LogUtil.c("结果:" + e);
            host.activity.showTostView(host.activity.getString(R.string.base_dh_rc_cc));
        }
    }
}
