/*
 * Binds one payment line per row, method and amount, into the detail row layout that
 * Retail_ProAdapter also uses. setData replaces the whole list through setNewData.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.JzDataBodyBean;
import com.sm.smSellPd.R;

import java.util.List;

/**
 * 单据明细: 支付方式
 */
public class Retail_PayAdapter extends BaseQuickAdapter<JzDataBodyBean.DataBean.PayBean, BaseViewHolder> {

    public Retail_PayAdapter(Context context) {
        super(R.layout.item_retail_mx);
    }

    public void setData(List<JzDataBodyBean.DataBean.PayBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JzDataBodyBean.DataBean.PayBean item) {
        helper.setText(R.id.tx_mx_name, item.pay_way)
                .setText(R.id.tx_mx_money, item.pay_money);
    }
}
