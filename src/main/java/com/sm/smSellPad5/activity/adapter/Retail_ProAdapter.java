/*
 * Binds one product line per row into the detail row layout shared with Retail_PayAdapter. The
 * name cell joins name and quantity, so a product Tea with quantity 2 shows "Tea x2", and the
 * amount cell shows the line total.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.JzDataBodyBean;
import com.sm.smSellPd.R;

import java.util.List;

/**
 * 单据明细: 商品
 */
public class Retail_ProAdapter extends BaseQuickAdapter<JzDataBodyBean.DataBean.ProBean, BaseViewHolder> {

    public Retail_ProAdapter(Context context) {
        super(R.layout.item_retail_mx);
    }

    public void setData(List<JzDataBodyBean.DataBean.ProBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JzDataBodyBean.DataBean.ProBean item) {
        helper.setText(R.id.tx_mx_name, item.pro_name + " x" + item.pro_num)
                .setText(R.id.tx_mx_money, item.pro_total_price);
    }
}
