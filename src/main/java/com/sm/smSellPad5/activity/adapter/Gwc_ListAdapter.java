/*
 * Binds cart lines for the classic screen: name, quantity, unit price and line total. The name
 * cell is tinted from a four-colour table picked by the current theme index, and its text size
 * comes from the public textSize field.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPd.R;

import theme.DarkModeHelper;

/**
 * 经典界面购物车: 商品、数量、单价、小计; 行底色随界面配色
 */
public class Gwc_ListAdapter extends BaseQuickAdapter<V_Mall_Pro_Info, BaseViewHolder> {
    /**
     * Indexed by (themeIndex + 3) % 4, which shifts the choice by one. For example, theme 0 gives
     * (0+3)%4 = 3, purple; theme 1 gives 0, black; theme 2 gives 1, green.
     */
    private static final int[] THEME_COLORS = {R.color.classic_black, R.color.classic_green, R.color.classic_blue, R.color.classic_purple};
    /**
     * Applied in sp to the name cell on every bind, so a change shows on rows bound after it.
     */
    public float textSize = 16;

    public Gwc_ListAdapter(Context context) {
        super(R.layout.item_classic_gwc);
    }

    @Override
    protected void convert(BaseViewHolder helper, V_Mall_Pro_Info item) {
        helper.setText(R.id.tx_pro_name, item.pro_name)
                .setText(R.id.tx_pro_num, item.pro_num)
                .setText(R.id.tx_pro_price, item.sale_price)
                .setText(R.id.tx_pro_total_price, item.pro_total_price)
                .setBackgroundRes(R.id.tx_pro_name, THEME_COLORS[(DarkModeHelper.getThemeIndex() + 3) % 4]);
        ((TextView) helper.getView(R.id.tx_pro_name)).setTextSize(textSize);
    }
}
