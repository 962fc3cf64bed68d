/*
 * Binds product tiles for the classic screen with name and sale price, tinting the name cell to
 * match the current theme.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.greenDao.Cy_Pro_Info;
import com.sm.smSellPd.R;

import theme.DarkModeHelper;

/**
 * 经典界面商品格子: 名称与售价, 底色随界面配色
 */
public class Shop_ListAdapter extends BaseQuickAdapter<Cy_Pro_Info, BaseViewHolder> {
    /**
     * Same table and index rule as the cart list, (themeIndex + 3) % 4, so tiles and cart match.
     * For example, theme 3 gives 6 % 4 = 2, blue.
     */
    private static final int[] THEME_COLORS = {R.color.classic_black, R.color.classic_green, R.color.classic_blue, R.color.classic_purple};

    public Shop_ListAdapter(Context context) {
        super(R.layout.item_classic_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cy_Pro_Info item) {
        helper.setText(R.id.tx_pro_name, item.pro_name)
                .setText(R.id.tx_pro_price, item.sale_price)
                .setBackgroundRes(R.id.tx_pro_name, THEME_COLORS[(DarkModeHelper.getThemeIndex() + 3) % 4]);
    }
}
