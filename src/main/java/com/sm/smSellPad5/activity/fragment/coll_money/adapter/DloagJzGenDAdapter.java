/*
 * Binds each collection-account record to a one-line list row that shows only its zh_name, using
 * the shared item_pop_sel_str layout.
 */
package com.sm.smSellPad5.activity.fragment.coll_money.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.greenDao.Sk_Zh_Info;
import com.sm.smSellPd.R;

/**
 * 更多收款账户列表
 */
public class DloagJzGenDAdapter extends BaseQuickAdapter<Sk_Zh_Info, BaseViewHolder> {

    public DloagJzGenDAdapter(Context context) {
        super(R.layout.item_pop_sel_str);
        // Sets the inherited mContext as soon as the adapter is built, before any row view exists.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Sk_Zh_Info item) {
        helper.setText(R.id.tx_pop_str, item.zh_name);
    }
}
