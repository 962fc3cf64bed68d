/*
 * Binds stored-goods records with the same bean and row layout as the pickup list. It hides the
 * pickup button, so rows here offer no pickup action.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.bodyBean.VipJcBodyBean;
import com.sm.smSellPd.R;

/**
 * 会员寄存流水列表
 */
public class Table_Vip_Jc_Ls_ListAdapter extends BaseQuickAdapter<VipJcBodyBean.DataBean, BaseViewHolder> {

    public Table_Vip_Jc_Ls_ListAdapter(Context context) {
        super(R.layout.item_vip_jc);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipJcBodyBean.DataBean item) {
        helper.setText(R.id.tx_pro_id, item.pro_id).setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_pro_num, item.jc_num).setGone(R.id.tx_vip_qu_j, false);
    }
}
