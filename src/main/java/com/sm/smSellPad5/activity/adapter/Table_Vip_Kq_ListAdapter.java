/*
 * Binds plain strings into the shared single-text row layout, one string per row, with no clicks
 * registered.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.sm.smSellPd.R;

/**
 * 会员卡券列表
 */
public class Table_Vip_Kq_ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Table_Vip_Kq_ListAdapter(Context context) {
        super(R.layout.item_pop_sel_str);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tx_pop_str, item);
    }
}
