/*
 * Binds reminder rows whose fields depend on which data the row carries.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.MrTxBodyBean;
import com.sm.smSellPd.R;

import java.util.List;

/**
 * 提醒列表: 库存预警 / 会员生日 / 保质期, 每行编号、名称、提醒内容
 */
public class Table_Mr_TxAdapter extends BaseQuickAdapter<MrTxBodyBean.DataBean, BaseViewHolder> {

    public Table_Mr_TxAdapter(Context context) {
        super(R.layout.item_mr_tx);
    }

    public void setData(List<MrTxBodyBean.DataBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MrTxBodyBean.DataBean item) {
        // A non-empty vip_id marks a member row, which shows id, name and birthday. Any other row
        // shows the product id and name, and its note is bzq_date when that is non-empty,
        // otherwise stock_num. So a product with no date shows its stock count.
        boolean vip = !TextUtils.isEmpty(item.vip_id);
        helper.setText(R.id.tx_mr_id, vip ? item.vip_id : item.pro_id)
                .setText(R.id.tx_mr_name, vip ? item.vip_name : item.pro_name)
                .setText(R.id.tx_mr_memo, vip ? item.vip_bir : !TextUtils.isEmpty(item.bzq_date) ? item.bzq_date : item.stock_num);
    }
}
