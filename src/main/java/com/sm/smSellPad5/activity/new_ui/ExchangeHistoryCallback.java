/*
 * Receives the reply to the exchange-history request and fills the panel's Dqh list. An error
 * message is shown as a toast. A reply is parsed with Gson. If the data list is absent or empty, a
 * fresh adapter showing an empty view replaces the old one. If the list has entries, it goes into
 * the current adapter, together with a listener that opens the order dialog for a tapped row.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jf_Dqh_ListAdapter;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.ViewUtil;

public class ExchangeHistoryCallback implements RetrofitUtils.onSussceeOrError {
    final SelVipNewActivity.JfExchangePanel parent;

    public ExchangeHistoryCallback(SelVipNewActivity.JfExchangePanel parent) {
        this.parent = parent;
    }

    @Override
    public void Error(String msg) {
        parent.activity.showTostView(msg);
    }

    @Override
    public void Success(String result) {
        try {
            VipJfDhMxBodyBean history = new Gson().fromJson(result, VipJfDhMxBodyBean.class);
            // Three cases lead to the empty page: the reply parses to null, it has no data field,
            // or data has no entries.
            if (history == null || history.data == null || history.data.size() <= 0) {
                // 1.显示空页面
                View view = ViewUtil.createEmptyView(parent.activity, R.mipmap.ic_null_data,
                        parent.activity.getString(R.string.base_kkry));
                // 2.重置适配器
                parent.setDqhAdapter(new Table_Vip_Jf_Dqh_ListAdapter(parent.activity));
                // The empty branch attaches a brand-new adapter, so the next non-empty reply fills
                // this adapter through getDqhAdapter rather than the one used before.
                parent.getDqhRecyclerView().setAdapter(parent.getDqhAdapter());
                // 3. 设置空视图
                parent.getDqhAdapter().setEmptyView(view);
                // 4. 强制刷新适配器状态
                parent.getDqhAdapter().notifyDataSetChanged();
            } else {
                parent.getDqhAdapter().setNewData(history.data);
                parent.getDqhAdapter().notifyDataSetChanged();
                // The listener keeps this reply, so row positions index into history.data. Every
                // non-empty load sets a new listener.
                parent.getDqhAdapter().setOnItemChildClickListener(new JfItemClickListener(this, history));
            }
        } catch (Exception e) {
            // Parse failures and view errors both end here; the exception is logged with its stack
            // trace and its text is shown to the user.
            Log.e("ExchangeHistoryCallback", "Failed to fill exchange history", e);
            parent.activity.showTostView(e.toString());
        }
    }

    /**
     * Unlike Error, a missing network shows nothing here.
     */
    @Override
    public void ErrorNoNetWork(String msg) {
    }
}
