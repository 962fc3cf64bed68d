package com.sm.smSellPad5.util.pop_view;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPd.R;

/**
 * 会员查询多条结果的选择列表
 */
public class PopSelVip_ListAdapter extends BaseQuickAdapter<VipDataBodyBean.DataBean, BaseViewHolder> {

    public PopSelVip_ListAdapter(Context context) {
        super(R.layout.item_pop_sel_vip);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDataBodyBean.DataBean item) {
        helper.setText(R.id.tx_vip_name, item.vip_name).setText(R.id.tx_vip_card_id, item.vip_id).setText(R.id.tx_vip_phone, item.phone);
    }
}
