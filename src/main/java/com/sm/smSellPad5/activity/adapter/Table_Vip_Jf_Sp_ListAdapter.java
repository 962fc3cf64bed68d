/*
 * Binds products that can be exchanged for points, showing name and points value. No child clicks
 * are registered here.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPd.R;

/**
 * 积分可兑换商品列表
 */
public class Table_Vip_Jf_Sp_ListAdapter extends BaseQuickAdapter<JfSpBodyBean.DataBean, BaseViewHolder> {

    public Table_Vip_Jf_Sp_ListAdapter(Context context) {
        super(R.layout.item_vip_jf_sp);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JfSpBodyBean.DataBean item) {
        helper.setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_jf_value, item.jf_value);
    }
}
