/*
 * Binds renewal plans and highlights the plan at the selected position. setSelected stores the
 * position and rebinds every row so the old highlight clears.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.base.XfBaseBean;
import com.sm.smSellPd.R;

/**
 * 续费套餐列表: 年限与价格, 选中的套餐高亮
 */
public class Xf_Mb_Adapter extends BaseQuickAdapter<XfBaseBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first plan is highlighted until setSelected is called.
     */
    private int selected;

    public Xf_Mb_Adapter(Context context) {
        super(R.layout.item_xf_mb);
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, XfBaseBean item) {
        // An xf_day of "3650" shows the fixed label 终身版 instead of a year count. Any other value
        // shows xf_near followed by 年; for example, xf_near 2 gives "2年".
        String name = "3650".equals(item.getXf_day()) ? "终身版" : item.getXf_near() + "年";
        helper.setText(R.id.tx_xf_name, name)
                .setText(R.id.tx_xf_money, "¥" + item.getPay_money())
                .setBackgroundRes(R.id.tx_xf_name, helper.getAdapterPosition() == selected ? R.color.xf_selected : R.color.xf_normal);
    }
}
