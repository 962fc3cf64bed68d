/*
 * Binds retail orders with id, state, paid amount and payment state, which shows blank when null.
 * Six action buttons are registered as child clicks, so the host must tell them apart by view id
 * in its child click listener.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.RetailListBodyBean;
import com.sm.smSellPd.R;

/**
 * 零售单据: 单号、状态、金额、支付状态与各操作按钮
 */
public class Retail_ListAdapter extends BaseQuickAdapter<RetailListBodyBean.DataBean, BaseViewHolder> {

    public Retail_ListAdapter(Context context) {
        super(R.layout.item_retail_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailListBodyBean.DataBean item) {
        helper.setText(R.id.tx_dd_dh_id, item.dh_id)
                .setText(R.id.tx_dh_state, item.dh_state)
                .setText(R.id.tx_ss_price, item.ss_price)
                .setText(R.id.tx_pay_state, item.pay_state == null ? "" : item.pay_state)
                .addOnClickListener(R.id.tx_shan_cu, R.id.tx_da_ying, R.id.tx_qu_dan, R.id.tx_tui_kuan, R.id.tx_rg_bd_dj, R.id.tx_cha_xun);
    }
}
