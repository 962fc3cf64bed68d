/*
 * Binds points-redemption orders waiting for pickup: order id, product name and change time. The
 * confirm button is registered as a child click, so the host acts on the row by position.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPd.R;

/**
 * 积分兑换待取货列表
 */
public class Table_Vip_Jf_Dqh_ListAdapter extends BaseQuickAdapter<VipJfDhMxBodyBean.DataBean, BaseViewHolder> {

    public Table_Vip_Jf_Dqh_ListAdapter(Context context) {
        super(R.layout.item_vip_jf_dqh);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipJfDhMxBodyBean.DataBean item) {
        helper.setText(R.id.tx_dd_dh_id, item.dh_id).setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_xd_sj, item.chg_time).addOnClickListener(R.id.tx_qr_th);
    }
}
