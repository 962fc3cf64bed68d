/*
 * Binds purchasable items with name, xm_cs and price. It uses the same row layout as the purchased
 * list but hides refund and use, and registers only the buy button as a child click. It reads
 * xm_cs where the purchased list reads sy_cs.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.VipCkListBodyBean;
import com.sm.smSellPd.R;

/**
 * 可购买的仓库项目 (单次 / 套餐) 列表
 */
public class Table_Vip_Ck_Xm_ListAdapter extends BaseQuickAdapter<VipCkListBodyBean.DataBean, BaseViewHolder> {

    public Table_Vip_Ck_Xm_ListAdapter(Context context) {
        super(R.layout.item_vip_ck);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCkListBodyBean.DataBean item) {
        helper.setText(R.id.tx_xm_name, item.xm_name).setText(R.id.tx_xm_cs, item.xm_cs).setText(R.id.tx_xm_price, item.xm_price)
                .setGone(R.id.tx_ck_tk, false).setGone(R.id.tx_sy_ck, false).addOnClickListener(R.id.tx_gm_ck);
    }
}
