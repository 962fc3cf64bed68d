/*
 * Fills the pending-pickup list in the points dialog from a server reply. A non-empty list is set
 * on the current adapter, and row child clicks go to VipJfDhItemClickListener with the parsed
 * bean. An empty or missing list replaces the adapter with a fresh one that shows an empty view.
 * Errors are toasted, and a missing network is ignored.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.google.gson.Gson;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jf_Dqh_ListAdapter;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.ViewUtil;

public class VipJfDhListCallback implements RetrofitUtils.onSussceeOrError{
    /**
     * Package-visible, and the callback itself is handed to the item click listener.
     */
    final SelVipActivity.VipJfDialog jfDialog;

    public VipJfDhListCallback(SelVipActivity.VipJfDialog jfDialog) {
        this.jfDialog = jfDialog;
    }

    @Override
    public void Error(String res) {
        jfDialog.activity.showTostView(res);

    }

    @Override
    public void Success(String res) {
        Gson gson = new Gson();
        VipJfDhMxBodyBean bean = gson.fromJson(res, VipJfDhMxBodyBean.class);

        if (bean != null && bean.data != null && bean.data.size() > 0) {
            SelVipActivity.VipJfDialog.getDqhAdapter(jfDialog).setNewData(bean.data);
            SelVipActivity.VipJfDialog.getDqhAdapter(jfDialog).notifyDataSetChanged();

            // The click listener is replaced on every load, so row clicks always use the bean from
            // the latest reply.
            SelVipActivity.VipJfDialog.getDqhAdapter(jfDialog).setOnItemChildClickListener(new VipJfDhItemClickListener(this, bean));

        } else {
            View emptyView = ViewUtil.getEmptyView(jfDialog.activity, R.mipmap.ic_null_data, jfDialog.activity.getString(R.string.base_kkry));

            // Swapping in a new adapter instead of clearing the old one removes rows from an
            // earlier load. Later loads then reach this adapter through getDqhAdapter.
            SelVipActivity.VipJfDialog.setDqhAdapter(jfDialog, new Table_Vip_Jf_Dqh_ListAdapter(jfDialog.activity));
            SelVipActivity.VipJfDialog.getDqhRecyclerView(jfDialog).setAdapter(SelVipActivity.VipJfDialog.getDqhAdapter(jfDialog));
            SelVipActivity.VipJfDialog.getDqhAdapter(jfDialog).setEmptyView(emptyView);
            SelVipActivity.VipJfDialog.getDqhAdapter(jfDialog).notifyDataSetChanged();
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }
}
