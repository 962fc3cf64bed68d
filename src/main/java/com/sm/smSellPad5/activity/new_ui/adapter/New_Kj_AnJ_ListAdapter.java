/*
 * Shows shortcut-button names as a list, painting the item whose check flag is set in the theme
 * colour and others in white. Taps on the name view reach the owner through the adapter's
 * item-child click listener.
 */
package com.sm.smSellPad5.activity.new_ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.base.GdAjLiseBean;
import com.sm.smSellPd.R;

/**
 * 快捷按钮名称列表: 选中的名称高亮, 点名称交给 OnItemChildClickListener
 */
public class New_Kj_AnJ_ListAdapter extends BaseQuickAdapter<GdAjLiseBean, BaseViewHolder> {

    public New_Kj_AnJ_ListAdapter(Context context) {
        super(R.layout.item_new_kj_anj);
    }

    @Override
    protected void convert(BaseViewHolder helper, GdAjLiseBean item) {
        helper.setText(R.id.tx_an_name, item.getButtonName());
        // Colour comes only from item.check, so the owner must flip the flags and refresh the list
        // to move the highlight.
        helper.setBackgroundRes(R.id.tx_an_name, item.check ? R.color.youth_theme : R.color.youth_white);
        // Registers the name view for child clicks; a listener set with
        // setOnItemChildClickListener receives the tap and position.
        helper.addOnClickListener(R.id.tx_an_name);
    }
}
