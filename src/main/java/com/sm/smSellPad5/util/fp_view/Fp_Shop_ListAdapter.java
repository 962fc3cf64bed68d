/*
 * Binds each GwcBean cart row into the item_fpshops layout for the customer screen. Each bind
 * applies the configured text size, a 1-based row number, two-decimal prices, a discount or gift
 * column and a marker for checked rows.
 */
package com.sm.smSellPad5.util.fp_view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.postBean.GwcBean;
import com.sm.smSellPd.R;

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;

public class Fp_Shop_ListAdapter extends BaseQuickAdapter<GwcBean, BaseViewHolder> implements CustomAdapt {

    /**
     * Assigns the base adapter's mContext, which convert uses to read the gift label string.
     */
    public Fp_Shop_ListAdapter(Context context) {
        super(R.layout.item_fpshops);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GwcBean gwcProBean) {
        try {


            TextView shopListId = helper.getView(R.id.shop_list_id);
            View leftView = helper.getView(R.id.left_view);
            TextView pro_name = helper.getView(R.id.shop_fp_name);
            TextView pro_price = helper.getView(R.id.tx_pro_price);
            TextView pro_num = helper.getView(R.id.tx_pro_num);
            TextView pro_total_money = helper.getView(R.id.tx_pro_total_money);
            TextView pro_no = helper.getView(R.id.tx_pro_id);
            TextView pro_yh = helper.getView(R.id.tx_pro_yh);

            // Size in sp, read from jm_fp_zt_size_setting (default 15) on every bind, so a changed
            // setting shows up as rows are rebound.
            float txSize = PrefsUtil.getFloat("jm_fp_zt_size_setting", 15);

            pro_name.setTextSize(txSize);
            pro_price.setTextSize(txSize);
            pro_num.setTextSize(txSize);
            pro_total_money.setTextSize(txSize);
            pro_no.setTextSize(txSize);
            pro_yh.setTextSize(txSize);
            shopListId.setTextSize(txSize);

            // Row numbers are 1-based: the holder at position 0 shows 1.
            int rowNumber =  helper.getPosition() + 1;

            shopListId.setText("" + rowNumber);

            pro_name.setText("" + gwcProBean.pro_name);
            pro_no.setText(gwcProBean.pro_id);

            // Prices are concatenated into strings and then formatted to two decimals by
            // NumberUtils.formatTwoDecimals.
            pro_price.setText(NumberUtils.formatTwoDecimals(gwcProBean.getPro_price() + ""));
            pro_total_money.setText(NumberUtils.formatTwoDecimals(gwcProBean.getPro_total_price() + ""));

            pro_num.setText(gwcProBean.pro_num);
            // A gift count of "0" shows the discount, but only when yh_memo is set. Otherwise "0"
            // is shown. Any other count shows the gift label, ":" and the count, for example ":2".
            // A null count is treated as "0".
            if (gwcProBean.getZs_num() == null || gwcProBean.getZs_num().equals("0")) {
                if (!TextUtils.isEmpty(gwcProBean.getYh_memo())) {
                    pro_yh.setText("" + NumberUtils.formatTwoDecimals(gwcProBean.yh_price));
                } else {
                    pro_yh.setText("0");
                }
            } else {
                pro_yh.setText(mContext.getString(R.string.base_zeng) + ":" + gwcProBean.getZs_num());
            }
            // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it
            // stay aligned.
            if (gwcProBean.check) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            LogUtil.log("错误Fp_Shop_ListAdapter:" + e);
        }
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
