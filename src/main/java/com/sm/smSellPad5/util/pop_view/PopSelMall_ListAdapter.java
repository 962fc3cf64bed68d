package com.sm.smSellPad5.util.pop_view;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.MallBodyBean;
import com.sm.smSellPd.R;

/**
 * 门店选择列表
 */
public class PopSelMall_ListAdapter extends BaseQuickAdapter<MallBodyBean.DataBean, BaseViewHolder> {

    public PopSelMall_ListAdapter(Context context) {
        super(R.layout.item_pop_sel_str);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBodyBean.DataBean item) {
        helper.setText(R.id.tx_pop_str, item.mall_name);
    }
}
