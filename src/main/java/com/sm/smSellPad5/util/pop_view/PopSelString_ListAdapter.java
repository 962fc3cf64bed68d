package com.sm.smSellPad5.util.pop_view;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.sm.smSellPd.R;

/**
 * 下拉选项列表
 */
public class PopSelString_ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopSelString_ListAdapter(Context context) {
        super(R.layout.item_pop_sel_str);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tx_pop_str, item);
    }
}
